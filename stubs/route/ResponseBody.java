// Stand-in for OkHttp's ResponseBody under a readable name; of(...) hands on to an okhttp3.ResponseBody.
package route;

import app.io.Buffer;
import app.io.BufferedSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ResponseBody {

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract BufferedSource source();

    /**
     * Unlike OkHttp's bytes(), this neither closes the source nor checks the bytes read against
     * contentLength().
     */
    public final byte[] bytes() throws IOException {
        InputStream in = source().inputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    public static ResponseBody of(final okhttp3.ResponseBody body) {
        return new ResponseBody() {
            BufferedSource source;

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public MediaType contentType() {
                return body.contentType() == null ? null : new MediaType(body.contentType());
            }

            @Override
            public BufferedSource source() {
                if (source == null) {
                    final okio.BufferedSource okioSource = body.source();
                    source = new BufferedSource() {
                        @Override
                        public long read(Buffer sink, long byteCount) throws IOException {
                            return okioSource.read(sink.buffer, byteCount);
                        }
                    };
                }
                return source;
            }
        };
    }
}
