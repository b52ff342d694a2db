// Stand-in for kotlinx.coroutines' CancellableContinuation under a readable name; only the members the app calls.
package coroutines;

public interface CancellableResume {
    boolean cancel(Throwable cause);

    void resumeWith(Object result);
}
