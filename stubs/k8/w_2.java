// Stand-in for OkHttp's ResponseBody, renamed by R8: c() contentLength, d() contentType, h() source, i() string.
package k8;

public abstract class w_2 {
   public abstract long c();

   public abstract m_2 d();

   public abstract y8.h h();

   /** string(): the whole body as text, in the charset of its type (UTF-8 when none is named). */
   public String i() throws java.io.IOException {
      m_2 type = d();
      java.nio.charset.Charset charset = type == null ? null : type.mediaType.charset();
      return h().source.readString(charset == null ? java.nio.charset.StandardCharsets.UTF_8 : charset);
   }
}
