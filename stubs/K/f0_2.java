// Stand-in for renamed library code (K.f0_2); only the members the app calls.
package K;

public class f0_2 {
   public f0_2() {}
   public f0_2(Object p0, Object p1, Object p2, Object p3, Object p4, int p5) {}
}
