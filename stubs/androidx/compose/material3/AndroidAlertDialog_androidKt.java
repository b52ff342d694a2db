// Stand-in for Material3's AlertDialog: nothing is drawn; its slots are composed once so their code runs.
package androidx.compose.material3;

public class AndroidAlertDialog_androidKt {
   public static void AlertDialog(Object onDismissRequest, Object confirmButton, Object modifier, Object dismissButton, Object icon,
         Object title, Object text, Object composer, int changed) {
      for (Object slot : new Object[]{title, text, confirmButton, dismissButton}) {
         if (slot != null) {
            ((kotlin.jvm.functions.Function2) slot).invoke(composer, Integer.valueOf(0));
         }
      }
   }
}
