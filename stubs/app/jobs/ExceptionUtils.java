// Stand-in for kotlinx.coroutines' handleCoroutineException under a readable name: hands the exception to the thread's uncaught-exception handler.
package app.jobs;

import app.coroutine.CoroutineContext;

public final class ExceptionUtils {
    public static void handleException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
