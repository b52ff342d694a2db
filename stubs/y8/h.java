// Stand-in for okio's BufferedSource, renamed by R8; hands on to okio.BufferedSource.
package y8;

public class h {
   public final okio.BufferedSource source;

   public h(okio.BufferedSource source) {
      this.source = source;
   }

   /** inputStream */
   public java.io.InputStream P() {
      return source.inputStream();
   }
}
