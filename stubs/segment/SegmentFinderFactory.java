// Stand-in for renamed library code (segment.SegmentFinderFactory); only the members the app calls.
package segment;

public class SegmentFinderFactory {
   public SegmentFinderFactory() {}
   public static Object INSTANCE;
}
