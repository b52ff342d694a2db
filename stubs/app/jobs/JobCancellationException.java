// Stand-in for kotlinx.coroutines' JobCancellationException under a readable name: names the job it cancels.
package app.jobs;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final Object job;

    public JobCancellationException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }
}
