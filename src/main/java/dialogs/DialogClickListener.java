package dialogs;

import android.app.Dialog;
import android.view.View;

import dalvenor.kamap.wymiana.c_act_wymiana_wyslij;

/**
 * "Dalej" in the dialog that shows the code of a sent file: closes the dialog and leaves the send
 * screen the way Back does.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final c_act_wymiana_wyslij activity;
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(final c_act_wymiana_wyslij activity, final Dialog dialog, final int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        activity.cancel();
    }
}
