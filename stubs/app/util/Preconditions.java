// Stand-in for Kotlin's Intrinsics null checks under a readable name; hands on to kotlin.jvm.internal.Intrinsics.
package app.util;

public final class Preconditions {
    public static void checkNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
