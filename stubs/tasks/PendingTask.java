// Stand-in for Play services' Task: completes once, with a result or an error, and then tells its listeners.
package tasks;

import java.util.ArrayList;

public class PendingTask {
    public boolean complete = false;
    public Object result;
    public Exception error;
    public final ArrayList<CompletionListener> listeners = new ArrayList<>();

    /** continueWith(executor, continuation): no continuation runs here; the returned task completes with nothing once this one completes. */
    public PendingTask continueWith(java.util.concurrent.Executor executor, Object continuation) {
        final PendingTask next = new PendingTask();
        addListener(new CompletionListener() {
            @Override
            public void removeTask(PendingTask task) {
                next.finish(null, null);
            }
        });
        return next;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    /**
     * Returns the stored result, or null while unfinished or failed, unlike Play services, whose
     * getResult throws in both of those cases.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return error;
    }

    public PendingTask addListener(CompletionListener listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                listeners.add(listener);
            }
        }
        if (now) {
            listener.removeTask(this);
        }
        return this;
    }

    public void finish(Object result, Exception error) {
        ArrayList<CompletionListener> toCall;
        synchronized (this) {
            // A second completion is silently ignored here, while Play services'
            // TaskCompletionSource.setResult throws on an already completed task.
            if (complete) {
                return;
            }
            this.result = result;
            this.error = error;
            complete = true;
            notifyAll();
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : toCall) {
            listener.removeTask(this);
        }
    }
}
