// Stand-in for renamed library code (A.r0_2); only the members the app calls.
package A;

public class r0_2 {
   public r0_2() {}
}
