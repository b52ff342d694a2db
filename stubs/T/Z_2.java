// Stand-in for Material3's Icon, renamed by R8; only the members the app calls.
package T;

public class Z_2 {
   public Z_2() {}
   public static Object a(Object p0, String p1, Object p2, Object p3, Object p4, int p5, int p6) { return null; }
}
