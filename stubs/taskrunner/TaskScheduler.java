// Stand-in for OkHttp's TaskRunner under a readable name; only the members the app calls.
package taskrunner;

public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();
}
