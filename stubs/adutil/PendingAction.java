// Stand-in for a Play services ads pending action, renamed: nothing to invoke.
package adutil;

public class PendingAction {
    public void invoke() {
    }
}
