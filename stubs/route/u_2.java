// Stand-in for OkHttp's Response, renamed by R8 (C = body, C.i() = body.string()); hands on to okhttp3.Response.
package route;

import java.io.IOException;

public class u_2 implements AutoCloseable {
   public final okhttp3.Response response;
   public final Body C;

   public u_2(okhttp3.Response response) {
      this.response = response;
      this.C = new Body(response.body());
   }

   @Override
   public void close() {
      response.close();
   }

   public static class Body {
      public final okhttp3.ResponseBody body;

      public Body(okhttp3.ResponseBody body) {
         this.body = body;
      }

      /** string() */
      public String i() throws IOException {
         return body.string();
      }
   }
}
