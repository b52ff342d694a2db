// Stand-in for Material3's DropdownMenuItem, renamed by R8; only the members the app calls.
package T;

public class k {
   public k() {}
   public static Object a(Object p0, Object p1, Object p2, Object p3, Object p4, boolean p5, Object p6, Object p7, Object p8, Object p9, int p10) { return null; }
}
