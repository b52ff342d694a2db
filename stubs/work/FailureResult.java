// Stand-in for WorkManager's Result.Failure, renamed.
package work;

public class FailureResult extends WorkResult {
}
