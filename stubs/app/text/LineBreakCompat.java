// Stand-in for renamed library code (app.text.LineBreakCompat); only the members the app calls.
package app.text;

public class LineBreakCompat {
   public LineBreakCompat() {}
   public static boolean isFallbackLineSpacingEnabled(Object p0) { return false; }
   public static Object setLineBreakConfig(Object p0, int p1, int p2) { return null; }
}
