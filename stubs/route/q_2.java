// Stand-in for OkHttp's OkHttpClient, renamed by R8; hands on to okhttp3.OkHttpClient.
package route;

public class q_2 {
   public final okhttp3.OkHttpClient client;

   public q_2() {
      this(new okhttp3.OkHttpClient());
   }

   public q_2(okhttp3.OkHttpClient client) {
      this.client = client;
   }
}
