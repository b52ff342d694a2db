// Stand-in for Google Mobile Ads' logger under a readable name; hands on to the Android log.
package adlog;

public final class AdLog {
    public static void debug(String message) {
        android.util.Log.d("Ads", message);
    }

    public static void error(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
