// Stand-in for Kotlin's Charsets, renamed by R8: a = UTF_8.
package Y7;

public final class a_2 {
   public static final java.nio.charset.Charset a = java.nio.charset.StandardCharsets.UTF_8;
}
