// Stand-in for AndroidX DialogFragment's dismiss runnable state, renamed.
package fragments;

import android.app.Dialog;
import android.content.DialogInterface;

public class DismissibleDialogHost {
    public DialogInterface.OnDismissListener dismissListener;
    public Dialog dialog;
}
