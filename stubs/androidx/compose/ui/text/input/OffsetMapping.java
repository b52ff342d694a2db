// Stand-in for renamed library code (androidx.compose.ui.text.input.OffsetMapping); only the members the app calls.
package androidx.compose.ui.text.input;

public class OffsetMapping {
   public OffsetMapping() {}
}
