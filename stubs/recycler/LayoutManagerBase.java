// Stand-in for RecyclerView's LayoutManager under a readable name: the view it lays out; only the members the app calls.
package recycler;

import android.view.View;
import android.view.ViewGroup;

public class LayoutManagerBase {
    public ViewGroup view;
    public int width;

    public int paddingLeft() {
        return view == null ? 0 : view.getPaddingLeft();
    }

    public int paddingRight() {
        return view == null ? 0 : view.getPaddingRight();
    }

    public View childAt(int index) {
        return view == null ? null : view.getChildAt(index);
    }
}
