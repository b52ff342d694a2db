// Stand-in for the Twitter SDK's Twitter.getLogger under a readable name; logs to the Android log.
package runtime;

public final class SdkRuntime {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static final class Logger {
        public void debug(String tag, String message, Throwable t) {
            android.util.Log.d(tag, message, t);
        }

        public void warn(String tag, String message, Throwable t) {
            android.util.Log.w(tag, message, t);
        }

        public void error(String tag, String message, Throwable t) {
            android.util.Log.e(tag, message, t);
        }
    }
}
