// Stand-in for WorkManager's WorkConstraintsTracker, renamed by R8: a = callback, c = lock, d = tag, a(id) = are all constraints met, b = onConstraintNotMet.
package J2;

import java.util.List;

public class c_2 implements app.work.constraints.b_2 {
   public static final String d = E2.n_2.m("WorkConstraintsTracker");
   public b_2 a;
   public final Object c = new Object();

   public boolean a(String workSpecId) {
      return true;
   }

   public void b(List workSpecIds) {
   }
}
