// Stand-in for an R8-merged Function0 lambda class (kind 12: the back action of a Compose screen, finishing its activity).
package Y0;

public class e_2 implements P7.a_2 {
   public final int kind;
   public final Object target;

   public e_2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object c() {
      if (kind == 12) {
         ((android.app.Activity) target).finish();
      }
      return C7.p_2.a;
   }
}
