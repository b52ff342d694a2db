// Stand-in for OkHttp's Request, renamed by R8; hands on to okhttp3.Request.
package P8;

public class w_2 {
   public okhttp3.Request request;

   public w_2(okhttp3.Request request) {
      this.request = request;
   }
}
