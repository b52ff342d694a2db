// Stand-in for a Compose snapshot state observer, renamed.
package observers;

public class StateObserver {
    public boolean changed;

    public static void notifyChanged(StateObserver observer) {
        observer.changed = false;
    }
}
