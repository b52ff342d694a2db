// Stand-in for the Facebook SDK's CrashShieldHandler, renamed by R8 (b = class disabled, a = handle a throwable); logs and goes on.
package q3;

import android.util.Log;

public class a_2 {
    public static boolean b(Class type) {
        return false;
    }

    public static void a(Class type, Throwable throwable) {
        Log.w("CrashShieldHandler", type.getName(), throwable);
    }
}
