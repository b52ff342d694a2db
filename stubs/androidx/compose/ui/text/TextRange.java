// Stand-in for Compose UI's TextRange; only the members the app calls.
package androidx.compose.ui.text;

public class TextRange {
   public TextRange() {}
   public TextRange(Object p0) {}
   public static boolean b(Object p0) { return false; }
}
