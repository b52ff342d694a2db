// Stand-in for OkHttp's OkHttpClient, renamed by R8; hands on to okhttp3.OkHttpClient.
package k8;

public class q_2 {
   public final okhttp3.OkHttpClient client;

   public q_2() {
      this.client = new okhttp3.OkHttpClient();
   }

   /** OkHttpClient(builder), the builder under its readable name */
   public q_2(route.ClientBuilder builder) {
      this.client = builder.builder.build();
   }
}
