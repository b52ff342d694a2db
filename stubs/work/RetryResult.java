// Stand-in for WorkManager's Result.Retry, renamed.
package work;

public class RetryResult extends WorkResult {
}
