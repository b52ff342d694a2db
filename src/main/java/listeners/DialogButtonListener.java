package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dalvenor.kamap.wycieczki.lista_wycieczek.GalleryActivity;

import util.Logger;

/**
 * Buttons of the "trip downloaded" dialog: 0 opens the saved trips, so the new one can be looked
 * at; 1 closes the progress screen.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final int code;

    public DialogButtonListener(Activity activity, Dialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        switch (code) {
            case 0:
                activity.startActivityForResult(new Intent(activity, GalleryActivity.class), 20);
                break;
            default:
                activity.setResult(1, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
                activity.finish();
                break;
        }
    }
}
