// Stand-in for Compose UI text's AndroidTextPaint under a readable name; a platform TextPaint.
package app.text;

public class TextPainter extends android.text.TextPaint {
}
