// Stand-in for Play services' ads logger, renamed by R8 (g = error); hands on to android.util.Log.
package a4;

import android.util.Log;

public final class h {
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
