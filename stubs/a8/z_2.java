// Stand-in for kotlinx.coroutines' builders, renamed by R8 (b = SupervisorJob, r = launch); launch runs the
// block at once on the calling thread, to its end (the app's blocks never suspend).
package a8;

public class z_2 {
   public static Object b() {
      return new Object();
   }

   public static Object r(Object scope, Object context, int start, Object block, int mask) {
      ((kotlin.jvm.functions.Function2) block).invoke(scope, null);
      return null;
   }
}
