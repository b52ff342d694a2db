// Stand-in for OkHttp's MediaType companion (MediaType.get), renamed by R8; hands on to okhttp3.MediaType.
package L5;

public final class b_2 {
   /** Parses a media type; throws IllegalArgumentException when it is not one. */
   public static k8.m_2 s(String text) {
      return new k8.m_2(okhttp3.MediaType.get(text));
   }
}
