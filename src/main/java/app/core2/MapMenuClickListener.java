/*
 * Handles clicks in the map screen's menu dialogs, with the action code given at construction
 * picking one of ten behaviours. These are: opening the save screens for routes, points and a
 * recorded path; toggling GPS; opening system location settings or a market page; opening the map
 * download screen; or storing a skip flag for one of three messages. Most branches close the
 * dialog after starting their work. The path branch keeps the dialog open when there is nothing to
 * save.
 */
package app.core2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.track.Track;

import dalvenor.kamap.R;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_start;
import dalvenor.kamap.sciezka.c_act_punkty_zapisz;
import dalvenor.kamap.sciezka.c_act_sciezka_zapisz;
import dalvenor.kamap.sciezka.c_act_trasy_zapisz;
import dalvenor.kamap_pro.c_act_kamap;

public final class MapMenuClickListener implements View.OnClickListener {
    public final int action;

    public final c_act_kamap activity;
    public final Dialog dialog;

    public MapMenuClickListener(c_act_kamap activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        c_act_kamap activity = this.activity;
        switch (this.action) {
            case 0:
                // The route, point and path save screens share request code 1111, so the
                // activity's result handler cannot tell them apart by code alone.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), c_act_trasy_zapisz.class), 1111);
                dialog.cancel();
                break;
            case 1:
                PermissionChecker checker = new PermissionChecker(activity.self);
                // The dialog is closed before the check, so it disappears even when permissions
                // are missing and GPS is left unchanged. When toggling leaves navigation running,
                // the GPS update is posted to run after 2 s.
                dialog.cancel();
                if (checker.checkAllPermissions()) {
                    activity.toggleGps();
                    if (OptionsManager.navState.running) {
                        activity.gpsHandler.postDelayed(activity.gpsUpdate, 2000L);
                    }
                }
                break;
            case 2:
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), c_act_punkty_zapisz.class), 1111);
                dialog.cancel();
                break;
            case 3:
                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                dialog.cancel();
                break;
            case 4:
                // commit writes synchronously, so the flag is stored before the dialog closes.
                // Cases 6 and 7 do the same with their own keys.
                SharedPreferences.Editor gpsEditor = activity.getSharedPreferences("MyPrefsFile2", 0).edit();
                gpsEditor.putString("skipMessage_dialogGPS", "checked");
                gpsEditor.commit();
                dialog.dismiss();
                break;
            case 5:
                Track track = OptionsManager.navState.route;
                // A null route, or one with no points, shows a long toast instead and leaves the
                // dialog open.
                if (track != null && track.points.size() > 0) {
                    activity.startActivityForResult(new Intent(activity.getApplicationContext(), c_act_sciezka_zapisz.class), 1111);
                    dialog.cancel();
                } else {
                    Toast.makeText(activity.getApplicationContext(), R.string.sciezka_brak_sciezki, Toast.LENGTH_LONG).show();
                }
                break;
            case 6:
                SharedPreferences.Editor menuEditor = activity.getSharedPreferences("MyPrefsFile2", 0).edit();
                menuEditor.putString("skipMessage_pokazInfoMenuMapa", "checked");
                menuEditor.commit();
                dialog.dismiss();
                break;
            case 7:
                SharedPreferences.Editor routeEditor = activity.getSharedPreferences("MyPrefsFile2", 0).edit();
                routeEditor.putString("skipMessage_eydcjatrasy", "checked");
                routeEditor.commit();
                dialog.dismiss();
                break;
            case 8:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=dalvenor.kamap")));
                dialog.cancel();
                break;
            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), c_act_pobierz_start.class));
                dialog.dismiss();
        }
    }
}
