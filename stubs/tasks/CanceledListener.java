// Stand-in for Play services' OnCanceledListener under a readable name; only the members the app calls.
package tasks;

public interface CanceledListener {
    void onCanceled();
}
