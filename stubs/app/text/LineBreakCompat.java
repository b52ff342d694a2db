// Stand-in for a Compose UI-text class under the readable name the app uses (LineBreakCompat; StaticLayout parameters and helpers); only the members called.
package app.text;

public class LineBreakCompat {
   public LineBreakCompat() {}
   public static boolean isFallbackLineSpacingEnabled(Object p0) { return false; }
   public static Object setLineBreakConfig(Object p0, int p1, int p2) { return null; }
}
