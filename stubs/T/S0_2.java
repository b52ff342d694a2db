// Stand-in for Material3's Text, renamed by R8; draws nothing; only the members the app calls.
package T;

public class S0_2 {
   public S0_2() {}
   public static Object b(String p0, Object p1, long p2, long p3, Object p4, Object p5, Object p6, long p7, Object p8, Object p9, long p10, int p11, boolean p12, int p13, int p14, Object p15, Object p16, Object p17, int p18, int p19, int p20) { return null; }
}
