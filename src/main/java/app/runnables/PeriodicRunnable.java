package app.runnables;

/**
 * The main screen's one-second timer task, kind 17. Nothing in the tree tells what it did: it
 * holds no screen and no state, so it runs without effect.
 */
public final class PeriodicRunnable implements Runnable {
    public final int kind;

    public PeriodicRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
