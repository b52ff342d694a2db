// Stand-in for Material3's Checkbox, renamed by R8; only the members the app calls.
package T;

public class x_2 {
   public x_2() {}
   public static Object a(Object p0, Object p1, Object p2, boolean p3, Object p4, Object p5, Object p6, int p7) { return null; }
   public static Object a(boolean p0, Object p1, Object p2, boolean p3, Object p4, Object p5, Object p6, int p7) { return null; }
}
