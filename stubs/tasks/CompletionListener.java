// Stand-in for Play services' OnCompleteListener (onComplete renamed removeTask by R8).
package tasks;

public interface CompletionListener {
    void removeTask(PendingTask task);
}
