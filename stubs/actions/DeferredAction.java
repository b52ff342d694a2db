// Stand-in for a Compose deferred action, renamed: nothing to run.
package actions;

public class DeferredAction implements Runnable {
    public final int code;
    public final Object target;

    public DeferredAction(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
