// Stand-in for the Twitter SDK's CommonUtils logging, renamed; writes to the Android log.
package log;

public final class LogUtils {
    public static void logError(Object tag, String message) {
        android.util.Log.e(String.valueOf(tag), message);
    }
}
