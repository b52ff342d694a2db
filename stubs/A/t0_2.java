// Stand-in for renamed library code (A.t0_2); only the members the app calls.
package A;

public class t0_2 {
   public t0_2() {}
   public Object e() { return null; }
}
