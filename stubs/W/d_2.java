// Stand-in for Compose runtime's top-level helpers, renamed by R8 (Updater.set, CompositionLocalProvider,
// LaunchedEffect, updateChangedFlags, invalidApplier).
package W;

public class d_2 {
   // invalidApplier
   public static void G() {
      throw new IllegalStateException("Invalid applier");
   }

   public static void invalidApplier() {
      G();
   }

   // Updater.set: nothing is drawn, so no node takes the value
   public static void R(Object setter, Object composer, Object value) {
   }

   // updateChangedFlags
   public static int U(int flags) {
      return flags;
   }

   public static int updateChangedFlags(int flags) {
      return U(flags);
   }

   // CompositionLocalProvider(provided, content): the content runs with the value provided
   public static void a(Object provided, Object content, Object composer, int changed) {
      Object[] pair = (Object[]) provided;
      q_2 c = (q_2) composer;
      boolean had = c.provided.containsKey(pair[0]);
      Object old = c.provided.get(pair[0]);
      c.provide(pair[0], pair[1]);
      ((kotlin.jvm.functions.Function2) content).invoke(composer, Integer.valueOf(changed & 14 | 8));
      if (had) {
         c.provided.put(pair[0], old);
      } else {
         c.provided.remove(pair[0]);
      }
   }

   // LaunchedEffect(key1, key2, block): no coroutine scope runs under the stand-in composer
   public static void f(Object key1, Object key2, Object block, Object composer) {
   }
}
