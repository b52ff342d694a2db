// Stand-in for Compose UI's AnnotatedString: plain text without styles.
package androidx.compose.ui.text;

public class AnnotatedString {
   public final String text;

   public AnnotatedString(String text) {
      this.text = text;
   }
}
