package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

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
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
        dialog.dismiss();
        Intent result = new Intent();
        result.putExtra("wyjdz", "nie");
        result.putExtra("funkcja", "nic");
        activity.setResult(1, result);
        activity.finish();
        return true;
    }
}
