// Stand-in for Google Mobile Ads' error logger (zzm-style reporting); hands on to android.util.Log.
package logging;

import android.util.Log;

public final class ErrorReporter {
    public static void report(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
