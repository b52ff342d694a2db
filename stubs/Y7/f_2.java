// Stand-in for renamed library code (Y7.f_2); only the members the app calls.
package Y7;

public class f_2 {
   public f_2() {}
   public static boolean g0(String p0, String p1) { return false; }
   public static int m0(String p0, String p1, int p2, boolean p3, int p4) { return 0; }
   public static int p0(String p0, String p1, int p2) { return 0; }
   public static Object y0(Object p0, Object p1) { return null; }
}
