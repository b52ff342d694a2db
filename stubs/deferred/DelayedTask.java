// Stand-in for a delayed runnable holder, renamed.
package deferred;

public class DelayedTask {
    public Runnable pending;
}
