// Stand-in for a merged runnable, renamed by R8; code 9 hands a delegate worker's result to ConstraintTrackingWorker's future.
package com.google.android.gms.internal.ads;

public class Sy implements Runnable {
    public final int code;
    public final Object a, b;
    public final boolean c;

    public Sy(int code, Object a, Object b, boolean c) {
        this.code = code;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (code == 9) {
            futures.ResultFuture source = (futures.ResultFuture) b;
            androidx.work.Worker worker = (androidx.work.Worker) a;
            if (source.exception != null) {
                worker.mFuture.setException(source.exception);
            } else {
                worker.mFuture.set(source.value);
            }
        }
    }
}
