// Stand-in for renamed library code (app.text.BoringLayoutLegacy); only the members the app calls.
package app.text;

public class BoringLayoutLegacy {
   public BoringLayoutLegacy() {}
   public static android.text.BoringLayout.Metrics measureBoring(Object p0, Object p1, Object p2) { return null; }
}
