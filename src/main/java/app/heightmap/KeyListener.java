package app.heightmap;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.core2.OptionsManager;
import dalvenor.kamap.d3.D3Activity;

/** Hardware-key handler for dialogs. */
public final class KeyListener implements DialogInterface.OnKeyListener {
    /**
     * `mode` 0 makes the dialog swallow every key. Any other value lets back cancel it.
     */
    public KeyListener(int mode) {
        this.mode     = mode;
    }
    @Override
    public final boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        // The listener runs for every key event, so one back press arrives twice, as down and then
        // up.
        switch (mode) {
            case 0: {
                String TAG = D3Activity.TAG;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    OptionsManager.gpsFixed = true;
                }
                // Returning true consumes all keys, so the dialog's own back handling never runs.
                // The only effect is the `gpsFixed` flag, which tells the loading task to give up.
                return true;
            }
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    arg0.cancel();
                }
                // Returning false passes the key on to the dialog's default handling after
                // `cancel()`.
                return false;
        }
    }
    public final int mode;
}
