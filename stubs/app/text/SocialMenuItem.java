// Stand-in for renamed library code (app.text.SocialMenuItem); only the members the app calls.
package app.text;

public class SocialMenuItem {
   public SocialMenuItem() {}
   public Object alignment;
   public Object breakStrategy;
   public Object ellipsize;
   public Object ellipsizedWidth;
   public Object end;
   public Object hyphenationFrequency;
   public Object includePadding;
   public Object justificationMode;
   public Object leftIndents;
   public Object lineBreakStyle;
   public Object lineBreakWordStyle;
   public Object lineSpacingExtra;
   public Object lineSpacingMultiplier;
   public Object maxLines;
   public Object paint;
   public Object rightIndents;
   public Object start;
   public Object text;
   public Object textDirection;
   public Object useFallbackLineSpacing;
   public Object width;
}
