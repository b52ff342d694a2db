// Stand-in for a Compose UI-text class under the readable name the app uses (SocialMenuItem; StaticLayout parameters and helpers); only the members called.
package app.text;

public class SocialMenuItem {
   public SocialMenuItem() {}
   public android.text.Layout.Alignment alignment;
   public int breakStrategy;
   public android.text.TextUtils.TruncateAt ellipsize;
   public int ellipsizedWidth;
   public int end;
   public int hyphenationFrequency;
   public boolean includePadding;
   public int justificationMode;
   public int[] leftIndents;
   public int lineBreakStyle;
   public int lineBreakWordStyle;
   public float lineSpacingExtra;
   public float lineSpacingMultiplier;
   public int maxLines;
   public android.text.TextPaint paint;
   public int[] rightIndents;
   public int start;
   public CharSequence text;
   public android.text.TextDirectionHeuristic textDirection;
   public boolean useFallbackLineSpacing;
   public int width;
}
