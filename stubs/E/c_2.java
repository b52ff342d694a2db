// Stand-in for Compose foundation's Spacer, renamed by R8; only the members the app calls.
package E;

public class c_2 {
   public c_2() {}
   public static Object a(Object p0, Object p1) { return null; }
}
