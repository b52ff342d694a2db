package app.gallery2;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Cancels the dialog when the back key is pressed.
 */
public final class DismissKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Returning false leaves the event unconsumed, so further key handling still runs after the
     * cancel.
     */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.cancel();
        }
        return false;
    }
}
