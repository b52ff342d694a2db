// Stand-in for OkHttp's TaskRunner, renamed: hands out queued tasks and runs them.
package taskqueue;

import java.util.ArrayDeque;
import java.util.logging.Logger;

import app.callback.MultiTargetAdapter;

public class TaskQueueRunner {
    public static final Logger logger = Logger.getLogger(TaskQueueRunner.class.getName());
    public MultiTargetAdapter backend;
    public final ArrayDeque<QueuedTask> ready = new ArrayDeque<QueuedTask>();

    public QueuedTask awaitTaskToRun() {
        return ready.poll();
    }

    public static void runTask(TaskQueueRunner runner, QueuedTask task) {
        task.runOnce();
    }
}
