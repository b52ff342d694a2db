// Stand-in for OkHttp's MediaType, renamed by R8; hands on to okhttp3.MediaType.
package k8;

public final class m_2 {
   /** TYPE_SUBTYPE pattern of MediaType. */
   public static final java.util.regex.Pattern d = java.util.regex.Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
   public final okhttp3.MediaType mediaType;

   public m_2(okhttp3.MediaType mediaType) {
      this.mediaType = mediaType;
   }
}
