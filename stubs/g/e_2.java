// Stand-in for Kotlin's string-concatenation helpers, renamed by R8; only the members the app calls.
package g;

public class e_2 {
   public e_2() {}
   public static java.lang.String l(String p0, String p1, String p2) { return p0 + p1 + p2; }
   /** StringBuilder of p0 + p2 + p1. */
   public static StringBuilder o(String p0, String p1, int p2) { return new StringBuilder().append(p0).append(p2).append(p1); }
   // checkNotNull
   public static void s(Object value) { if (value == null) throw new NullPointerException(); }
}
