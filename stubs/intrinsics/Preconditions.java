// Stand-in for Kotlin's Intrinsics.checkNotNullParameter, under the invented name the app uses; hands on to kotlin.jvm.internal.Intrinsics.
package intrinsics;

public final class Preconditions {
    public static void checkNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
