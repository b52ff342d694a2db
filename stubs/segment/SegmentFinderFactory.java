// Stand-in for Compose UI-text's segment finder factory; only the members the app calls.
package segment;

public class SegmentFinderFactory {
   public SegmentFinderFactory() {}
   public static segment.SegmentFinderFactory INSTANCE = new segment.SegmentFinderFactory();
   public android.text.SegmentFinder create(Object p0) { return null; }
}
