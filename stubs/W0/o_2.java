// Stand-in for Compose UI's focus state helpers, renamed by R8; only the members the app calls.
package W0;

public class o_2 {
   public o_2() {}
   public static boolean a(Object p0, int p1) { return false; }
}
