// Stand-in for renamed library code (segment.SegmentFinderFactory); only the members the app calls.
package segment;

public class SegmentFinderFactory {
   public SegmentFinderFactory() {}
   public static segment.SegmentFinderFactory INSTANCE;
   public android.text.SegmentFinder create(Object p0) { return null; }
}
