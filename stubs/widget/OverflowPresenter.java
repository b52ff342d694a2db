// Stand-in for AppCompat's ActionMenuPresenter, renamed: the overflow menu; dismissMenus closes nothing shown here.
package widget;

public class OverflowPresenter {
    /** No overflow menu is ever shown here. */
    public boolean isOverflowShowing() {
        return false;
    }

    public boolean dismissMenus() {
        return false;
    }
}
