// Stand-in for kotlinx.coroutines' AbstractCoroutine under a readable name: a job that is active until cancelled or completed.
package app.jobs;

import app.coroutine.CoroutineContext;

import java.util.concurrent.CancellationException;

public abstract class AbstractJob {
    public final CoroutineContext context;
    private boolean cancelled;

    /**
     * The active flag is ignored here, unlike kotlinx.coroutines, where false leaves the job new
     * until it is started.
     */
    public AbstractJob(CoroutineContext parentContext, boolean active) {
        this.context = parentContext;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    public boolean cancelCoroutine(Throwable cause) {
        if (cancelled) {
            return false;
        }
        cancelled = true;
        return true;
    }

    public void cancelInternal(CancellationException cause) {
        cancelCoroutine(cause);
    }

    public void cancel(CancellationException cause) {
        cancelInternal(cause);
    }

    public void handleJobException(Throwable exception, boolean isCompleting) {
    }

    public void onCompletion(Object state) {
    }
}
