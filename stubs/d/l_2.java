// Stand-in for activity's viewModels() producer lambdas, renamed by R8 (store, factory and extras producers of one activity).
package d;

public class l_2 implements P7.a_2 {
   public final m_2 activity;
   public final int kind;

   public l_2(Object activity, int kind) {
      this.activity = (m_2) activity;
      this.kind = kind;
   }

   @Override
   public Object c() {
      return activity;
   }
}
