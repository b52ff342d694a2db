// Stand-in for kotlinx.coroutines' builders, renamed by R8 (b = SupervisorJob, r = launch, v = runBlocking, z = withContext); launch runs the
// block at once on the calling thread, to its end (the app's blocks never suspend).
package a8;

public class z_2 {
   public static Object b() {
      return new Object();
   }

   // runBlocking: runs the block to its end on the calling thread
   public static Object v(Object context, Object block) {
      return ((kotlin.jvm.functions.Function2) block).invoke(null, null);
   }

   // withContext: runs the block at once on the calling thread
   public static Object z(Object completion, Object context, Object block) {
      return ((kotlin.jvm.functions.Function2) block).invoke(null, completion);
   }

   public static Object r(Object scope, Object context, int start, Object block, int mask) {
      ((kotlin.jvm.functions.Function2) block).invoke(scope, null);
      return null;
   }
}
