// Stand-in for Kotlin's ResultKt.createFailure under a readable name; hands on to kotlin.ResultKt; only the members the app calls.
package results;

public final class Results {
    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
