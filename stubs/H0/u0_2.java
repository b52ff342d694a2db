// Stand-in for Compose UI's TraversableNode.TraverseDescendantsAction, renamed by R8; only the members the app calls.
package H0;

public class u0_2 {
   public u0_2() {}
   public static H0.u0_2 ContinueTraversal = new H0.u0_2();
   public static H0.u0_2 SkipSubtreeAndContinueTraversal = new H0.u0_2();
}
