// Stand-in for Play services' TaskCompletionSource: the producer side of a PendingTask.
package tasks;

public class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setException(Exception error) {
        task.finish(null, error);
    }
}
