// Stand-in for Kotlin's Intrinsics (null checks), renamed by R8; hands on to kotlin.jvm.internal.Intrinsics.
package checks;

public final class Preconditions {
    public static void checkNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
