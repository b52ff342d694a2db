// Stand-in for Play services' OnCompleteListener under a readable name; only the members the app calls.
package tasks;

public interface CompleteListener {
    void onComplete(TaskImpl task);
}
