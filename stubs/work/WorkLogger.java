// Stand-in for WorkManager's Logger, renamed; writes to the Android log.
package work;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Always logs here, unlike WorkManager, which filters by minimum level.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }
}
