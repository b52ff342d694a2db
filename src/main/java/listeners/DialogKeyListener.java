/*
 * Handles keys on a dialog owned by an activity: a released Back key dismisses the dialog, sets
 * result code 1 and finishes the activity.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import util.Logger;

/**
 * Back on the "trip downloaded" dialog closes it together with the progress screen.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final Activity activity;
    public final Dialog dialog;

    public DialogKeyListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        // Back is consumed on both press and release, but only the release acts; any other key
        // returns false and keeps its default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
        dialog.dismiss();
        activity.setResult(1, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
        activity.finish();
        return true;
    }
}
