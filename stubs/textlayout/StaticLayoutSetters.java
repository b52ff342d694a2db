// Stand-in for Compose UI-text's StaticLayout setters; only the members the app calls.
package textlayout;

/**
 * Setters ignore arguments and return null; StaticLayout.Builder's return the builder.
 */
public class StaticLayoutSetters {
   public StaticLayoutSetters() {}
   public static Object setAlignment(Object p0, Object p1) { return null; }
   public static Object setEllipsize(Object p0, Object p1) { return null; }
   public static Object setEllipsizedWidth(Object p0, Object p1) { return null; }
   public static Object setHyphenationFrequency(Object p0, Object p1) { return null; }
   public static Object setIndents(Object p0, Object p1, Object p2) { return null; }
   public static Object setLineSpacing(Object p0, Object p1, Object p2) { return null; }
   public static Object setMaxLines(Object p0, Object p1) { return null; }
}
