// Stand-in for OkHttp's TaskQueue, renamed.
package taskqueue;

public class WorkQueue {
    public TaskQueueRunner runner;
}
