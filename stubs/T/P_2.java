// Stand-in for Material3's ExposedDropdownMenuBoxScope (a = menu, b = menuAnchor), renamed by R8; only the members the app calls.
package T;

public class P_2 {
   public P_2() {}
   public Object a(boolean p0, Object p1, Object p2, Object p3, boolean p4, Object p5, long p6, float p7, float p8, Object p9, Object p10, Object p11, int p12, int p13) { return null; }
   public i0.q_2 b() { return i0.n_2.b; }
}
