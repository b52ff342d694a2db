// Stand-in for AndroidX FragmentManager.PopBackStackState, renamed by R8: pops the newest back stack entry (id -1, flags 0).
package V1;

public class I_2 {
    public final J_2 manager;
    public final int id;
    public final int flags;

    public I_2(J_2 manager, int id, int flags) {
        this.manager = manager;
        this.id = id;
        this.flags = flags;
    }

    public void run() {
        if (manager.d != null && !manager.d.isEmpty()) {
            manager.d.remove(manager.d.size() - 1);
        }
    }
}
