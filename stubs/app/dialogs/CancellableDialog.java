// Stand-in for a Material dialog (the datepicker's cancel button target) under the readable name the app uses: a platform Dialog.
package app.dialogs;

public class CancellableDialog extends android.app.Dialog {
    public CancellableDialog(android.content.Context context) {
        super(context);
    }
}
