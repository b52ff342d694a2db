// Stand-in for CoordinatorLayout's LayoutParams under a readable name: the child's behavior; only the members the app calls.
package coordinator;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
