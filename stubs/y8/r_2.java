// Stand-in for okio's Segment, renamed by R8: a data, b pos, c limit, f next.
package y8;

public final class r_2 {
   public byte[] a;
   public int b;
   public int c;
   public r_2 f;
}
