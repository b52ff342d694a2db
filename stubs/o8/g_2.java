// Stand-in for OkHttp's RealCall, renamed by R8; hands on to okhttp3.Call.
package o8;

public class g_2 {
   public final okhttp3.Call call;

   public g_2(k8.q_2 client, P8.w_2 request) {
      this.call = client.client.newCall(request.request);
   }

   /** execute */
   public k8.u_2 c() throws java.io.IOException {
      return new k8.u_2(call.execute());
   }
}
