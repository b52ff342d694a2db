// Stand-in for Play services' TaskCompletionSource under a readable name: task is completed by whoever holds it.
package tasks;

public class DownloadProgress {
    public final PendingTask task = new PendingTask();
}
