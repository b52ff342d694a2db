// Stand-in for Material BottomSheetBehavior's StateSettlingTracker, renamed.
package common;

public class SettleTracker {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
