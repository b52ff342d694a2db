// Stand-in for renamed library code (app.text.SocialMenuItem); only the members the app calls.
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
