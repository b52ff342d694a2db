// Stand-in for OkHttp's TaskLogger, renamed; writes to java.util.logging.
package logging;

import taskqueue.QueuedTask;
import taskqueue.TaskQueueRunner;
import taskqueue.WorkQueue;

public final class TaskLog {
    public static void log(QueuedTask task, WorkQueue queue, String message) {
        TaskQueueRunner.logger.fine(queue + " " + message + ": " + task);
    }

    /**
     * Truncated ms only, unlike OkHttp's µs/ms/s choice.
     */
    public static String formatDuration(long nanos) {
        return (nanos / 1000000L) + " ms";
    }
}
