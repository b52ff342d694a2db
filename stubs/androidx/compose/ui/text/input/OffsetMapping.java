// Stand-in for Compose UI's OffsetMapping; only the members the app calls.
package androidx.compose.ui.text.input;

public class OffsetMapping {
   public OffsetMapping() {}
}
