// Stand-in for a library's shared background executor under a readable name; hands on to AsyncTask.THREAD_POOL_EXECUTOR.
package tasks;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class TaskRunner {
    public static final Executor DEFAULT = AsyncTask.THREAD_POOL_EXECUTOR;
}
