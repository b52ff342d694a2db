// Stand-in for Kotlin's SuspendLambda, renamed by R8 (k = create, q = invokeSuspend).
package I7;

public abstract class j_2 implements G7.e_2 {
   public final int arity;

   public j_2(int arity, Object completion) {
      this.arity = arity;
   }

   public abstract G7.e_2 k(G7.e_2 completion, Object value);

   public abstract Object q(Object result);
}
