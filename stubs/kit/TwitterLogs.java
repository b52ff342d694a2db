// Stand-in for Fabric's logger (Fabric.getLogger()) under a readable name; hands on to android.util.Log.
package kit;

import android.util.Log;

public class TwitterLogs {
    private static final TwitterLogs LOGGER = new TwitterLogs();

    public static TwitterLogs getLogger() {
        return LOGGER;
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
