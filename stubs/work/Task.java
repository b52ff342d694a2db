// Stand-in for Play services Tasks' Task, under the invented name the app uses: a finished result or failure.
package work;

public class Task {
    public final Object result;
    public final Exception exception;
    public boolean canceled;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
