// Stand-in for Material3's RadioButton, renamed by R8; only the members the app calls.
package T;

public class n0_2 {
   public n0_2() {}
   public static Object a(boolean p0, Object p1, Object p2, boolean p3, Object p4, Object p5, Object p6, int p7, int p8) { return null; }
}
