// Stand-in for a Facebook SDK deferred action, renamed: nothing to perform.
package social;

public class DeferredAction {
    public void perform() {
    }
}
