// Stand-in for Firebase Messaging's data-collection-default change listener under a readable name.
package listeners;

public class AutoInitChangeListener {
    public final int kind;

    public AutoInitChangeListener(int kind) {
        this.kind = kind;
    }
}
