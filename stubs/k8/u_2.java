// Stand-in for OkHttp's Response, renamed by R8; hands on to okhttp3.Response.
package k8;

public class u_2 implements java.io.Closeable {
   public final okhttp3.Response response;
   /** code */
   public final int z;
   /** body */
   public final w_2 C;

   public u_2(final okhttp3.Response response) {
      this.response = response;
      this.z = response.code();
      // Never null, even for a bodiless response, whose calls then throw; OkHttp's own body field
      // is null there.
      this.C = new w_2() {
         @Override
         public long c() {
            return response.body().contentLength();
         }

         @Override
         public m_2 d() {
            okhttp3.MediaType type = response.body().contentType();
            return type == null ? null : new m_2(type);
         }

         @Override
         public y8.h h() {
            return new y8.h(response.body().source());
         }
      };
   }

   /** isSuccessful */
   public boolean c() {
      return response.isSuccessful();
   }

   @Override
   public void close() {
      response.close();
   }
}
