// Stand-in for the Facebook SDK's CrashShieldHandler, renamed: nothing is ever blocked, and a caught throwable is only logged.
package crashguard;

public final class SafeInvoker {
    public static boolean isBlocked(Object o) {
        return false;
    }

    public static void handleThrowable(Object o, Throwable t) {
        android.util.Log.w("SafeInvoker", "Caught in " + o.getClass().getName(), t);
    }
}
