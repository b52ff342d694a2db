// Stand-in for WorkManager's ConstraintTracker, renamed by R8: c = lock, d = listeners, e = current state, f = tag, a() = initial state, d() = start tracking, b() = remove listener.
package L2;

import java.util.LinkedHashSet;

public abstract class d_2 {
   public static final String f = E2.n_2.m("ConstraintTracker");
   public final Object c = new Object();
   public final LinkedHashSet d = new LinkedHashSet();
   public Object e;

   public abstract Object a();

   public void d() {
   }

   public void b(Object listener) {
      synchronized (c) {
         d.remove(listener);
      }
   }
}
