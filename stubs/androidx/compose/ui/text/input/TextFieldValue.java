// Stand-in for renamed library code (androidx.compose.ui.text.input.TextFieldValue); only the members the app calls.
package androidx.compose.ui.text.input;

public class TextFieldValue {
   public TextFieldValue() {}
   public TextFieldValue(String p0, long p1, int p2) {}
   public Object annotatedString;
   public Object selection;
}
