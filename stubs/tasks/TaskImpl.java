// Stand-in for Play services' Task under a readable name: a finished result, failure or cancellation; only the members the app calls.
package tasks;

public class TaskImpl {
    public boolean canceled;
    public Object resultValue;
    public Exception error;

    public Exception exception() {
        return error;
    }

    public Object result() {
        return resultValue;
    }
}
