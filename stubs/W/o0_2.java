// Stand-in for Compose's RecomposeScope, renamed by R8; d is the block to recompose with.
package W;

public class o0_2 {
   public Object d;
}
