// Stand-in for an R8-merged class: the app theme's MaterialTheme wrapper (b) and Kotlin/coroutines helpers; only the members the app calls.
package X5;

public class v0_2 {
   public v0_2() {}
   /** The app theme (MaterialTheme): composes its content. */
   public static void b(Object content, Object composer, int changed) {
      ((kotlin.jvm.functions.Function2) content).invoke(composer, Integer.valueOf(0));
   }
   public static Object n(Object p0) { return null; }

   /** throwIllegalStateException */
   public static void t(String message) {
      throw new IllegalStateException(message);
   }
}
