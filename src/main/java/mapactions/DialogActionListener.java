/*
 * Handles buttons of dialogs on the map screen. Each instance gets the dialog it closes and the
 * action it performs, and every branch dismisses that dialog.
 */
package mapactions;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dalvenor.kamap.sciezka.c_act_punkty_zapisz;
import dalvenor.kamap_pro.mapa.c_act_mapa;
import permissions.PermissionRequester;

/**
 * Dialog buttons of the Google map screen: 0 asks for the location permission, 1 opens saving of
 * the points, 2 closes the panorama hint, 3 closes it for good ("skipMessage" in MyPrefsFile1).
 */
public final class DialogActionListener implements View.OnClickListener {
    public final c_act_mapa activity;
    public final Dialog dialog;
    public final int action;

    public DialogActionListener(c_act_mapa activity, Dialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                // Fine and coarse location are requested together under request code 0.
                PermissionRequester.request(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                return;
            case 1:
                dialog.dismiss();
                // Uses request code 112, the same code ButtonClickListener uses for the new-point
                // screen.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), c_act_punkty_zapisz.class), 112);
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                // Any action outside 0 to 2 lands here. Mode 0 is the private preferences mode,
                // and commit writes synchronously, so the flag is stored before the dialog closes.
                SharedPreferences.Editor editor = activity.getSharedPreferences("MyPrefsFile1", 0).edit();
                editor.putString("skipMessage", "checked");
                editor.commit();
                dialog.dismiss();
        }
    }
}
