// Stand-in for Compose UI's SolidColor; only the members the app calls.
package androidx.compose.ui.graphics;

public class SolidColor extends androidx.compose.ui.graphics.Brush {
   public SolidColor() {}
   public long value;
}
