// Stand-in for WorkManager's Logger, renamed by R8: m = tagWithPrefix, g = get, c = debug (to the Android log).
package E2;

public class n_2 {
   private static final n_2 INSTANCE = new n_2();

   public static String m(String tag) {
      return "WM-" + tag;
   }

   public static n_2 g() {
      return INSTANCE;
   }

   public void c(String tag, String message, Throwable... throwables) {
      android.util.Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
   }
}
