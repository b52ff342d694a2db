// Stand-in for Kotlin's ResultKt (throwOnFailure) under the readable name the route screens use; hands on to kotlin.ResultKt.
package app.util;

public final class DocumentUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
