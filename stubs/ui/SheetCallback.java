// Stand-in for Material SideSheetBehavior's StateSettlingTracker, renamed.
package ui;

public class SheetCallback {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
