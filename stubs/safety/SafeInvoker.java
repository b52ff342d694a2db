// Stand-in for the Facebook SDK's CrashShieldHandler, renamed: nothing is skipped, and a reported throwable is only logged.
package safety;

public final class SafeInvoker {
    public static boolean shouldSkip(Object o) {
        return false;
    }

    public static boolean isDisabled(Class c) {
        return false;
    }

    public static boolean isDisabled(Object o) {
        return false;
    }

    public static void handleThrowable(Object o, Throwable t) {
        android.util.Log.w("SafeInvoker", "Caught in " + o, t);
    }

    public static void recordError(Class c, Throwable t) {
        android.util.Log.w("SafeInvoker", "Caught in " + c.getName(), t);
    }

    /** CrashShield's isObjectCrashing under its own name: nothing is ever marked as crashing. */
    public static boolean isObjectCrashing(Object o) {
        return false;
    }

    public static void report(Object o, Throwable t) {
        android.util.Log.w("SafeInvoker", "Caught in " + o.getClass().getName(), t);
    }
}
