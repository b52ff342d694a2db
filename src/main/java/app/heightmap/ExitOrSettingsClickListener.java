/*
 * Mode 0 finishes the activity with result code 3333 and an extra "funkcja" set to "nic", then
 * ends the process. Any other mode opens the preferences screen for a result under request code
 * 3333.
 */
package app.heightmap;

import android.content.Intent;
import android.view.View;

import dalvenor.kamap.d3.Break;
import dalvenor.kamap.d3.MyPreferenceList;

/** Exits the app or opens the settings screen. */
public final class ExitOrSettingsClickListener implements View.OnClickListener {
    public ExitOrSettingsClickListener(Break activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: { // Exit
                int resultCode = Break.resultCode;
                Intent intent = new Intent();
                intent.putExtra("funkcja", "nic");
                activity.setResult(3333, intent);
                activity.finish();
                // System.exit(0) ends the whole process, so no code queued after finish() and no
                // later lifecycle callback is guaranteed to run.
                System.exit(0);
                return;
            }
            default: { // Open settings
                int resultCode = Break.resultCode;
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), MyPreferenceList.class), 3333);
                return;
            }
        }
    }
    public final int   mode;
    public final Break activity;
}
