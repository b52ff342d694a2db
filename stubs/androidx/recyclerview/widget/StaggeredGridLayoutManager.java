// Stand-in for RecyclerView's StaggeredGridLayoutManager (not served); E0 (checkForGaps) finds none.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public boolean E0() {
        return false;
    }
}
