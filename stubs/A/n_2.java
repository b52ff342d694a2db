// Stand-in for Compose foundation's overscroll effect, renamed by R8; only the members the app calls.
package A;

public class n_2 implements A.t0_2 {
   public n_2() {}
   public n_2(Object p0, Object p1) {}
}
