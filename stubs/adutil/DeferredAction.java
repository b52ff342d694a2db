// Stand-in for a Play services ads deferred action, renamed: nothing to perform.
package adutil;

public class DeferredAction {
    public void perform() {
    }
}
