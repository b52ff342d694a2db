// Stand-in for Compose foundation's overscroll defaults, renamed by R8; only the members the app calls.
package A;

public class q0_2 {
   public q0_2() {}
   public static A.t0_2 y;
}
