// Stand-in for Compose's outlined helpers (v = set compound key hash, F = weight, x = log error), renamed by R8; only the members the app calls.
package f2;

public class a_2 {
   public a_2() {}
   public static i0.q_2 F(Object p0, Object p1) { return i0.n_2.b; }
   public static Object v(int p0, Object p1, int p2, Object p3) { return null; }
   public static Object x(Object p0, Object p1, String p2) { return null; }
}
