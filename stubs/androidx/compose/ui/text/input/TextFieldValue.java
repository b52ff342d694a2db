// Stand-in for Compose UI's TextFieldValue: the text of a field and its selection (packed start and end).
package androidx.compose.ui.text.input;

import androidx.compose.ui.text.AnnotatedString;

public class TextFieldValue {
   public final AnnotatedString annotatedString;
   public final long selection;

   public TextFieldValue(String text, long selection, int mask) {
      this.annotatedString = new AnnotatedString(text);
      this.selection = selection;
   }
}
