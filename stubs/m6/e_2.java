// Stand-in for the Facebook SDK's Logger, renamed by R8 (l = log); hands on to android.util.Log.
package m6;

import android.util.Log;

public class e_2 {
    public static void l(Object behavior, String tag, String message) {
        Log.d(tag, message);
    }
}
