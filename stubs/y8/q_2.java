// Stand-in for okio's RealBufferedSource, renamed by R8; hands on to okio.Okio.buffer(Source).
package y8;

import java.io.EOFException;
import java.io.IOException;

public final class q_2 {
   public final okio.BufferedSource source;

   public q_2(okio.Source source) {
      this.source = okio.Okio.buffer(source);
   }

   public byte readByte() throws EOFException {
      try {
         return source.readByte();
      } catch (EOFException e) {
         throw e;
      } catch (IOException e) {
         // Other IOExceptions become EOFException here, while okio's readByte passes any
         // IOException through.
         throw (EOFException) new EOFException(e.getMessage()).initCause(e);
      }
   }

   /** readByteString(byteCount) */
   public i_2 g(long byteCount) throws EOFException {
      try {
         return new i_2(source.readByteString(byteCount));
      } catch (EOFException e) {
         throw e;
      } catch (IOException e) {
         throw (EOFException) new EOFException(e.getMessage()).initCause(e);
      }
   }
}
