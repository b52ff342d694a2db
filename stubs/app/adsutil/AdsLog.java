// Stand-in for Google Mobile Ads' logger; hands on to android.util.Log.
package app.adsutil;

import android.util.Log;

public class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
