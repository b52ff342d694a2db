// Stand-in for OkHttp's MultipartBody.Builder, renamed by R8; its parts are okhttp3.MultipartBody.Part.
package app.core;

import java.util.ArrayList;
import java.util.UUID;

public final class K_2 {
   /** boundary */
   public final y8.i_2 w = new y8.i_2(okio.ByteString.encodeUtf8(UUID.randomUUID().toString()));
   /** type */
   public k8.m_2 x = new k8.m_2(okhttp3.MultipartBody.MIXED);
   /** parts */
   public final ArrayList y = new ArrayList();

   /** setType */
   public void D(k8.m_2 type) {
      if (!type.mediaType.type().equals("multipart")) {
         throw new IllegalArgumentException("multipart != " + type.mediaType);
      }
      this.x = type;
   }

   /** addFormDataPart: the part carries the file under its own name. */
   public void d(String name, okhttp3.RequestBody body) {
      y.add(okhttp3.MultipartBody.Part.createFormData(name, name, body));
   }
}
