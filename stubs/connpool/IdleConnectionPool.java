// Stand-in for OkHttp's RealConnectionPool under a readable name: its scheduler and time unit; only the members the app calls.
package connpool;

import java.util.concurrent.TimeUnit;

import taskrunner.TaskScheduler;

public class IdleConnectionPool {
    public final TaskScheduler scheduler;
    public final TimeUnit unit;

    public IdleConnectionPool(TaskScheduler scheduler, TimeUnit unit) {
        this.scheduler = scheduler;
        this.unit = unit;
    }
}
