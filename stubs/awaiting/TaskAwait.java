// Stand-in for Play services' Tasks.await(task, timeout, unit): waits for a PendingTask and answers its result.
package awaiting;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.PendingTask;

/**
 * Waits on the task's monitor until it completes; unlike Play services, main-thread calls aren't
 * refused.
 */
public final class TaskAwait {
    public static Object await(PendingTask task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        long end = System.currentTimeMillis() + unit.toMillis(timeout);
        synchronized (task) {
            while (!task.complete) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new TimeoutException("Timed out waiting for Task");
                }
                task.wait(left);
            }
        }
        if (task.error != null) {
            throw new ExecutionException(task.error);
        }
        return task.result;
    }
}
