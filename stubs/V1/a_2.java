// Stand-in for AndroidX BackStackRecord, renamed by R8 (e = add/replace by op 1/2, d = commit; g = add to back stack, h = allowed, i = name);
// runs as a platform FragmentTransaction of the host.
package V1;

import android.app.FragmentTransaction;

public class a_2 {
    public final J_2 manager;
    public boolean g;
    public boolean h = true;
    public String i;
    private final FragmentTransaction transaction;

    public a_2(J_2 manager) {
        this.manager = manager;
        this.transaction = manager.host.getFragmentManager().beginTransaction();
    }

    public final void e(int containerViewId, s fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public final int d(boolean allowStateLoss) {
        if (g) {
            transaction.addToBackStack(i);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
