// Stand-in for Material3's Button / IconButton, renamed by R8; nothing is clicked; only the members the app calls.
package T;

public class p0_2 {
   public p0_2() {}
   public static Object b(Object p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, int p11, int p12) { return null; }
   public static Object d(Object p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, int p7) { return null; }
}
