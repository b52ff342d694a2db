// Stand-in for a pending dialog item, renamed.
package dialog;

public class DialogController {
    public void flush() {
    }
}
