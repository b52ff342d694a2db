// Stand-in for WorkManager's ConstraintTrackingWorker (not served as a jar): there is no WorkManager here, so it delegates to no worker.
package androidx.work.impl.workers;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import futures.ResultFuture;
import work.WorkResult;

public class ConstraintTrackingWorker extends androidx.work.Worker {
    public static final String TAG = "ConstraintTrkngWrkr";

    public static class Data {
        public String getString(String key) {
            return null;
        }
    }

    public static class Delegate {
        public ResultFuture startWork() {
            return new ResultFuture();
        }
    }

    public static class WorkerFactory {
        public Delegate createWorkerWithDefaultFallback(Context context, String className, Object parameters) {
            return null;
        }
    }

    public Delegate mDelegate;
    public Object mWorkerParameters;
    public final Object mLock = new Object();
    public boolean mAreConstraintsUnmet;
    private final Context context;
    private final UUID id = UUID.randomUUID();

    public ConstraintTrackingWorker(Context context) {
        this.context = context;
    }

    public Data getInputData() {
        return new Data();
    }

    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }

    public Context getApplicationContext() {
        return context;
    }

    public UUID getId() {
        return id;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return Runnable::run;
    }

    @Override
    public WorkResult doWork() {
        // Always fails, unlike WorkManager's version, which runs the worker named in its input
        // data once its constraints are met.
        return new work.FailureResult();
    }
}
