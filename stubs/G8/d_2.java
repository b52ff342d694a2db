// Stand-in for Compose foundation's scroll helpers (C = verticalScroll, s = rememberScrollState), renamed by R8; only the members the app calls.
package G8;

public class d_2 {
   public d_2() {}
   public static i0.q_2 C(Object p0, Object p1) { return i0.n_2.b; }
   public static Object s(Object p0) { return null; }
   public static Object t(Object p0, String p1) { return null; }
}
