// Stand-in for Compose UI's ImageVector.Builder, renamed by R8; only the members the app calls.
package v0;

public class d_2 {
   public d_2() {}
   public d_2(String p0, float p1, float p2, float p3, float p4, long p5, int p6, boolean p7, int p8) {}
   public static Object a(Object p0, Object p1, Object p2) { return null; }
   public v0.e_2 b() { return new v0.e_2(); }
}
