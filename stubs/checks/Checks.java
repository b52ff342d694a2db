// Stand-in for Kotlin's Intrinsics.checkNotNullParameter under a readable name; hands on to kotlin.jvm.internal.Intrinsics; only the members the app calls.
package checks;

public final class Checks {
    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    // Play services' Preconditions under the same readable name.
    public static void checkMainThread(String message) {
        if (android.os.Looper.getMainLooper() != android.os.Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object requireNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
