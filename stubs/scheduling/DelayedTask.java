// Stand-in for a delayed runnable, renamed; what its code 1 did (posted by the trip search page after 1 s) is not known, so it does nothing.
package scheduling;

public class DelayedTask implements Runnable {
    public final int code;

    public DelayedTask(int code) {
        this.code = code;
    }

    @Override
    public void run() {
    }
}
