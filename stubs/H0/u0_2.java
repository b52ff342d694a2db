// Stand-in for renamed library code (H0.u0_2); only the members the app calls.
package H0;

public class u0_2 {
   public u0_2() {}
   public static H0.u0_2 ContinueTraversal;
   public static H0.u0_2 SkipSubtreeAndContinueTraversal;
}
