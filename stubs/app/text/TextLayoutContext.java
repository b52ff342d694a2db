// Stand-in for a Compose UI-text class under the readable name the app uses (TextLayoutContext; StaticLayout parameters and helpers); only the members called.
package app.text;

public class TextLayoutContext {
   public TextLayoutContext() {}
   public int getFlags() { return 0; }
   public android.text.Layout layout;
   public android.text.TextPaint paint;
}
