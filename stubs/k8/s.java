// Stand-in for OkHttp's file RequestBody (RequestBody.create(File, MediaType)), renamed by R8; hands on to okhttp3.RequestBody.
package k8;

public final class s extends okhttp3.RequestBody {
   public final okhttp3.RequestBody body;

   public s(m_2 type, java.io.File file) {
      this.body = okhttp3.RequestBody.create(file, type == null ? null : type.mediaType);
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
