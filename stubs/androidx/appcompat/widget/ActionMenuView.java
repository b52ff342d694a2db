// Stand-in for AppCompat's ActionMenuView (not served): only its presenter field (P).
package androidx.appcompat.widget;

import widget.OverflowPresenter;

public class ActionMenuView {
    public OverflowPresenter P;
    /** menu builder callback (R) and item click listener (W) */
    public menubuilder.MenuCallback R;
    public menuview.ItemClickListener W;
}
