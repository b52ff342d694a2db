// Stand-in for renamed library code (A.q0_2); only the members the app calls.
package A;

public class q0_2 {
   public q0_2() {}
   public static A.t0_2 y;
}
