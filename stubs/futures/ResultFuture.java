// Stand-in for AndroidX concurrent's SettableFuture, renamed: holds one value or exception and runs listeners once it has it.
package futures;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class ResultFuture {
    private boolean done;
    public Object value;
    public Throwable exception;
    private final ArrayList<Object[]> listeners = new ArrayList<Object[]>();

    public boolean set(Object value) {
        synchronized (this) {
            if (done) return false;
            done = true;
            this.value = value;
        }
        fire();
        return true;
    }

    public boolean setException(Throwable t) {
        synchronized (this) {
            if (done) return false;
            done = true;
            this.exception = t;
        }
        fire();
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
        boolean now;
        synchronized (this) {
            now = done;
            if (!now) listeners.add(new Object[] { listener, executor });
        }
        if (now) executor.execute(listener);
    }

    private void fire() {
        ArrayList<Object[]> copy;
        synchronized (this) {
            copy = new ArrayList<Object[]>(listeners);
            listeners.clear();
        }
        // An executor that throws here ends the loop and the exception leaves set, unlike
        // AndroidX, which logs it and runs the remaining listeners.
        for (Object[] l : copy) ((Executor) l[1]).execute((Runnable) l[0]);
    }
}
