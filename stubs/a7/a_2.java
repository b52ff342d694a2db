// Stand-in for OkHttp's Huffman.Node, renamed by R8: z = children (256, null on a leaf), x = symbol, y = bits of the last byte.
package a7;

public final class a_2 {
   public final Object z;
   public final int x;
   public final int y;

   /** inner node */
   public a_2() {
      this.z = new a_2[256];
      this.x = 0;
      this.y = 0;
   }

   /** leaf */
   public a_2(int symbol, int bits) {
      this.z = null;
      this.x = symbol;
      int b = bits & 0x07;
      this.y = b == 0 ? 8 : b;
   }
}
