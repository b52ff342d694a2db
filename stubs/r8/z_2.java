// Stand-in for OkHttp's Huffman, renamed by R8: c = the decoding tree, built from okhttp3.internal.http2.Huffman's code table.
package r8;

import a7.a_2;

public final class z_2 {
   public static final a_2 c = new a_2();

   static {
      // Unlike OkHttp's Huffman, which builds this tree from its own code tables, this stub reads
      // those tables from okhttp3 by reflection, and a field that cannot be found fails class
      // initialisation.
      try {
         java.lang.reflect.Field codesField = okhttp3.internal.http2.Huffman.class.getDeclaredField("CODES");
         java.lang.reflect.Field lengthsField = okhttp3.internal.http2.Huffman.class.getDeclaredField("CODE_BIT_COUNTS");
         codesField.setAccessible(true);
         lengthsField.setAccessible(true);
         int[] codes = (int[]) codesField.get(null);
         byte[] lengths = (byte[]) lengthsField.get(null);
         for (int i = 0; i < lengths.length; i++) {
            addCode(i, codes[i], lengths[i]);
         }
      } catch (ReflectiveOperationException e) {
         throw new ExceptionInInitializerError(e);
      }
   }

   private static void addCode(int symbol, int code, int codeBitCount) {
      a_2 terminal = new a_2(symbol, codeBitCount);
      int accumulatorBitCount = codeBitCount;
      a_2 node = c;
      while (accumulatorBitCount > 8) {
         accumulatorBitCount -= 8;
         int childIndex = (code >>> accumulatorBitCount) & 0xff;
         a_2[] children = (a_2[]) node.z;
         if (children[childIndex] == null) {
            children[childIndex] = new a_2();
         }
         node = children[childIndex];
      }
      int shift = 8 - accumulatorBitCount;
      int start = (code << shift) & 0xff;
      java.util.Arrays.fill((a_2[]) node.z, start, start + (1 << shift), terminal);
   }
}
