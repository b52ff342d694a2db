// Stand-in for Compose UI-text's StaticLayout builders; only the members the app calls.
package textlayout;

public class LayoutBuilders {
   public LayoutBuilders() {}
   public static android.text.BoringLayout createBoringLayout(Object p0, Object p1, int p2, Object p3, float p4, float p5, Object p6, boolean p7, boolean p8, Object p9, int p10) { return null; }
   public static android.text.BoringLayout.Metrics measureBoring(Object p0, Object p1, Object p2) { return null; }
}
