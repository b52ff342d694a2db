// Stand-in for OkHttp's MultipartBody, renamed by R8; hands on to okhttp3.MultipartBody.
package k8;

import java.util.List;

public final class o_2 extends okhttp3.RequestBody {
   /** MultipartBody.FORM */
   public static final m_2 g = new m_2(okhttp3.MultipartBody.FORM);

   public final okhttp3.MultipartBody body;

   public o_2(y8.i_2 boundary, m_2 type, List parts) {
      okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder(boundary.bytes.utf8());
      builder.setType(type.mediaType);
      for (Object part : parts) {
         builder.addPart((okhttp3.MultipartBody.Part) part);
      }
      // Throws on an empty part list or a non-multipart type, which OkHttp's MultipartBody
      // constructor itself does not check.
      this.body = builder.build();
   }

   @Override
   public okhttp3.MediaType contentType() {
      return body.contentType();
   }

   @Override
   public long contentLength() throws java.io.IOException {
      return body.contentLength();
   }

   @Override
   public void writeTo(okio.BufferedSink sink) throws java.io.IOException {
      body.writeTo(sink);
   }
}
