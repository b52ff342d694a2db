// Stand-in for a holder of a pending dialog, renamed.
package dialog;

public class DialogButtonListener {
    public final Object lock = new Object();
    public Object pendingDialog;
}
