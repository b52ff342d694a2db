// Stand-in for a Compose UI-text class under the readable name the app uses (ContextUtils; StaticLayout parameters and helpers); only the members called.
package app.text;

public class ContextUtils {
   public ContextUtils() {}
   public static android.text.TextDirectionHeuristic getTextDirectionHeuristic(int p0) { return null; }
}
