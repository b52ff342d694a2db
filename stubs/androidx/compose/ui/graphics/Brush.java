// Stand-in for renamed library code (androidx.compose.ui.graphics.Brush); only the members the app calls.
package androidx.compose.ui.graphics;

public class Brush {
   public Brush() {}
}
