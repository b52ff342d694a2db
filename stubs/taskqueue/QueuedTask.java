// Stand-in for OkHttp's Task, renamed.
package taskqueue;

public abstract class QueuedTask {
    public WorkQueue queue;

    public abstract long runOnce();
}
