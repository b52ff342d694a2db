// Stand-in for AndroidX FragmentManager's pending-actions runner, renamed: nothing is pending.
package fragments;

public class FragmentTransactionQueue {
    public boolean executePending(boolean allowStateLoss) {
        return false;
    }
}
