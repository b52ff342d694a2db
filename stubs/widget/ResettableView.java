// Stand-in for an AppCompat view with a pending drawable-state update, renamed.
package widget;

public class ResettableView {
    public Object pendingStateUpdate;

    public void drawableStateChanged() {
    }
}
