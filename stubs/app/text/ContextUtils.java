// Stand-in for renamed library code (app.text.ContextUtils); only the members the app calls.
package app.text;

public class ContextUtils {
   public ContextUtils() {}
   public static android.text.TextDirectionHeuristic getTextDirectionHeuristic(int p0) { return null; }
}
