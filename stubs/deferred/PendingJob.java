// Stand-in for a deferred job, renamed: runs its runnable once.
package deferred;

public class PendingJob {
    public Runnable job;

    public static void execute(PendingJob pending) {
        Runnable job = pending.job;
        pending.job = null;
        if (job != null) {
            job.run();
        }
    }
}
