// Stand-in for a Compose foundation cursor-drawing lambda, renamed by R8; only the members the app calls.
package K;

public class f0_2 {
   public f0_2() {}
   public f0_2(Object p0, Object p1, Object p2, Object p3, Object p4, int p5) {}
}
