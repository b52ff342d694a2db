// Stand-in for Google Mobile Ads' runtime under a readable name: its crash reporter logs to the Android log; only the members the app calls.
package adruntime;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();
    public final CrashReporter crashReporter = new CrashReporter();

    public static final class CrashReporter {
        public void report(String where, Throwable cause) {
            android.util.Log.w("Ads", where, cause);
        }
    }
}
