// Stand-in for a Play services ads cancelable job state, under the invented name the app uses.
package cancel;

public class CancelableState {
    public boolean running;
    public Object slot;
    public Object dispatcher;
}
