// Stand-in for an SDK view handle that can be closed under a readable name.
package actions;

public interface ViewHandle {
    void close();
}
