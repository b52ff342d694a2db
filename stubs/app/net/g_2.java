// Stand-in for OkHttp's RealCall, renamed by R8 (c = execute); hands on to okhttp3.Call.
package app.net;

import java.io.IOException;

public class g_2 {
   /** canceled flag, current exchange, connection */
   public boolean L;
   public Z3.l_2 M;
   public i_2 N;
   public final route.q_2 client;
   public final P8.w_2 request;

   public g_2(route.q_2 client, P8.w_2 request) {
      this.client = client;
      this.request = request;
   }

   public route.u_2 c() throws IOException {
      return new route.u_2(client.client.newCall(request.request).execute());
   }
}
