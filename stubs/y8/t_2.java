// Stand-in for okio's SegmentedByteString, renamed by R8: A segments, B directory.
package y8;

public final class t_2 {
   public byte[][] A;
   public int[] B;
}
