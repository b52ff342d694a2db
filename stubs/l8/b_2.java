// Stand-in for OkHttp's Util, renamed by R8; only the members the app calls.
package l8;

public class b_2 {
   public b_2() {}
   /** Util.toImmutableList */
   public static java.util.List w(java.util.List list) { return java.util.Collections.unmodifiableList(new java.util.ArrayList(list)); }
   /** Util.UTC */
   public static final java.util.TimeZone e = java.util.TimeZone.getTimeZone("GMT");
   /** closeQuietly(socket) */
   public static void d(java.net.Socket socket) {
      try {
         socket.close();
      } catch (java.io.IOException ignored) {
      }
   }
}
