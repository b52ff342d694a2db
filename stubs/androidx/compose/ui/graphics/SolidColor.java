// Stand-in for renamed library code (androidx.compose.ui.graphics.SolidColor); only the members the app calls.
package androidx.compose.ui.graphics;

public class SolidColor extends androidx.compose.ui.graphics.Brush {
   public SolidColor() {}
   public long value;
}
