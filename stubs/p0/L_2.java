// Stand-in for Compose UI's Color/shape helpers, renamed by R8; only the members the app calls.
package p0;

public class L_2 {
   public L_2() {}
   public static p0.K_2 a = new p0.K_2();
   public static float b(float p0, float p1, float p2, float p3, Object p4) { return 0; }
   public static boolean p(Object p0, Object p1) { return false; }
   public static double v(long p0) { return 0; }
}
