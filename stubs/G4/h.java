// Stand-in for Compose foundation's Image, renamed by R8; only the members the app calls.
package G4;

public class h {
   public h() {}
   public static Object b(Object p0, String p1, Object p2, Object p3, Object p4, float p5, Object p6, Object p7, int p8) { return null; }
}
