// Stand-in for activity-compose's setContent, renamed by R8: composes the content once with the activity
// as LocalContext; nothing is drawn. current is the composer while the content composes.
package e;

public class b_2 {
   public static W.q_2 current;

   public static void a(android.app.Activity activity, Object content) {
      androidx.compose.runtime.ComposerImpl composer = new androidx.compose.runtime.ComposerImpl();
      composer.provide(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b, activity);
      W.q_2 outer = current;
      current = composer;
      try {
         ((kotlin.jvm.functions.Function2) content).invoke(composer, Integer.valueOf(0));
      } finally {
         current = outer;
      }
   }
}
