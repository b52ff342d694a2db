// Stand-in for WorkManager's Worker (not served as a jar): doWork's result goes into mFuture.
package androidx.work;

import futures.ResultFuture;
import work.WorkResult;

public abstract class Worker {
    public final ResultFuture mFuture = new ResultFuture();

    public abstract WorkResult doWork();
}
