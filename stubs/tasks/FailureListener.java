// Stand-in for Play services' OnFailureListener under a readable name; only the members the app calls.
package tasks;

public interface FailureListener {
    void onFailure(Exception error);
}
