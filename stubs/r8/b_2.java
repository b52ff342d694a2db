// Stand-in for OkHttp's http2 Header, renamed by R8: a = name, c = hpackSize.
package r8;

public final class b_2 {
   public final y8.i_2 a;
   public final y8.i_2 b;
   public final int c;

   public b_2(okhttp3.internal.http2.Header header) {
      this.a = new y8.i_2(header.name);
      this.b = new y8.i_2(header.value);
      this.c = header.hpackSize;
   }
}
