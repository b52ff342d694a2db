// Stand-in for Kotlin string concatenation helpers, renamed by R8.
package strings;

public final class TextJoin {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
