// Stand-in for okio's ByteString, renamed by R8; hands on to okio.ByteString.
package y8;

public final class i_2 {
   public final okio.ByteString bytes;

   public i_2(okio.ByteString bytes) {
      this.bytes = bytes;
   }
}
