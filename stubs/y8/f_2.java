// Stand-in for okio's Buffer, renamed by R8; hands on to okio.Buffer.
package y8;

public class f_2 {
   public final okio.Buffer buffer = new okio.Buffer();
   /** size */
   public long x;

   /** writeByte */
   public f_2 D(int b) {
      buffer.writeByte(b);
      x = buffer.size();
      return this;
   }

   /** readByteString(byteCount) */
   public i_2 g(long byteCount) {
      try {
         return new i_2(buffer.readByteString(byteCount));
      } catch (java.io.EOFException e) {
         throw new IllegalArgumentException(e);
      } finally {
         x = buffer.size();
      }
   }

   /** head segment; okio keeps its segments private, so it stays null here. */
   public r_2 w;

   /** getByte(pos) */
   public byte h(long pos) {
      return buffer.getByte(pos);
   }

   /** readString(byteCount, charset) */
   public String n(long byteCount, java.nio.charset.Charset charset) {
      try {
         return buffer.readString(byteCount, charset);
      } catch (java.io.EOFException e) {
         throw new IllegalArgumentException(e);
      } finally {
         x = buffer.size();
      }
   }

   public void skip(long byteCount) {
      try {
         buffer.skip(byteCount);
      } catch (java.io.EOFException e) {
         throw new IllegalArgumentException(e);
      } finally {
         x = buffer.size();
      }
   }
}
