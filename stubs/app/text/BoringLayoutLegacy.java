// Stand-in for a Compose UI-text class under the readable name the app uses (BoringLayoutLegacy; StaticLayout parameters and helpers); only the members called.
package app.text;

public class BoringLayoutLegacy {
   public BoringLayoutLegacy() {}
   public static android.text.BoringLayout.Metrics measureBoring(Object p0, Object p1, Object p2) { return null; }
}
