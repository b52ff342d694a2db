// Stand-in for Compose UI's Brush; only the members the app calls.
package androidx.compose.ui.graphics;

public class Brush {
   public Brush() {}
}
