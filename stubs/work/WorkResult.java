// Stand-in for WorkManager's ListenableWorker.Result, renamed.
package work;

public class WorkResult {
}
