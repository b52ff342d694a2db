// Stand-in for AndroidX ViewDragHelper (side sheet), renamed: no drag is ever in progress.
package drag;

public class DragTracker {
    public boolean continueSettling() {
        return false;
    }
}
