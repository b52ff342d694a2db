// Stand-in for OkHttp's Hpack, renamed by R8; a = STATIC_HEADER_TABLE, taken from okhttp3.internal.http2.Hpack.
package r8;

public final class d_2 {
   public static final b_2[] a;

   static {
      okhttp3.internal.http2.Header[] table = okhttp3.internal.http2.Hpack.INSTANCE.getSTATIC_HEADER_TABLE();
      a = new b_2[table.length];
      for (int i = 0; i < table.length; i++) {
         a[i] = new b_2(table[i]);
      }
   }
}
