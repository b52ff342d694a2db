// Stand-in for renamed library code (app.text.TextLayoutContext); only the members the app calls.
package app.text;

public class TextLayoutContext {
   public TextLayoutContext() {}
   public int getFlags() { return 0; }
   public android.text.Layout layout;
   public android.text.TextPaint paint;
}
