/*
 * Handles the buttons of the panorama notice. Mode 0 starts the activity's sensors and closes the
 * dialog. Mode 1 does the same and first records in preferences that the notice should be skipped.
 * Any other mode records a separate skip key for the 3D options message and closes the dialog
 * without starting sensors.
 */
package app.heightmap;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import dalvenor.kamap.d3.D3Activity;

/** Panorama-mode opt-in / suppress-future-warning choices. */
public final class DialogChoiceListener implements View.OnClickListener {
    public DialogChoiceListener(D3Activity activity, Dialog dialog, int mode) {
        this.mode     = mode;
        this.activity = activity;
        this.dialog   = dialog;
    }
    @Override
    public final void onClick(View v) {
        Dialog d = dialog;
        D3Activity act = activity;
        switch (mode) {
            case 0: { // Next
                String TAG = D3Activity.TAG;
                act.startSensors();
                d.dismiss();
                break;
            }
            case 1: { // Don't show
                String TAG = D3Activity.TAG;
                // Argument 0 is Context.MODE_PRIVATE. The "skipMessage" key and "checked" value
                // are what the panorama toggle compares against, so later toggles start sensors
                // without showing this dialog.
                SharedPreferences settings = activity.getSharedPreferences("MyPrefsFile1", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("skipMessage", "checked");
                // commit() writes synchronously and returns only after the write, so the choice is
                // stored before sensors start.
                editor.commit();
                act.startSensors();
                d.dismiss();
                break;
            }
            default: { // Do not show the 3D options message from now on
                String TAG = D3Activity.TAG;
                SharedPreferences settings = act.getSharedPreferences("MyPrefsFile1", 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("skipMessage_opcje3d", "checked");
                editor.commit();
                d.dismiss();
                break;
            }
        }
    }
    public final int        mode;
    public final D3Activity activity;
    public final Dialog     dialog;
}
