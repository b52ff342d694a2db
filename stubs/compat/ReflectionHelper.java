// Stand-in for Compose UI-text's reflective segment-finder helper; only the members the app calls.
package compat;

public class ReflectionHelper {
   public ReflectionHelper() {}
   public static Object createSegmentFinder(Object p0, Object p1) { return null; }
   public static Object prepare() { return null; }
}
