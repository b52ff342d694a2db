// Stand-in for AndroidX ViewDragHelper, renamed: no drag is ever in progress.
package drag;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
