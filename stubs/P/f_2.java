// Stand-in for Material (M2) TopAppBar, renamed by R8; only the members the app calls.
package P;

public class f_2 {
   public f_2() {}
   public static Object c;
   public static Object c(Object p0, Object p1, Object p2, Object p3, long p4, long p5, float p6, Object p7, int p8) { return null; }
   public static Object d;
}
