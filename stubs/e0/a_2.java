// Stand-in for Compose's ComposableLambdaImpl, renamed by R8: invoking it invokes the wrapped block.
package e0;

public class a_2 implements P7.e_2, P7.f_2, P7.g_2 {
   public final Object block;

   /**
    * Unlike Compose, tracked and key are ignored, so no recomposition scope is kept.
    */
   public a_2(Object block, boolean tracked, int key) {
      this.block = block;
   }

   @Override
   public Object i(Object p1, Object p2) {
      return ((kotlin.jvm.functions.Function2) block).invoke(p1, p2);
   }

   @Override
   public Object h(Object p1, Object p2, Object p3) {
      return ((kotlin.jvm.functions.Function3) block).invoke(p1, p2, p3);
   }

   @Override
   public Object f(Object p1, Object p2, Object p3, Object p4) {
      return ((kotlin.jvm.functions.Function4) block).invoke(p1, p2, p3, p4);
   }
}
