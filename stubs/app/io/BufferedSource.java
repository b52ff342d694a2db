// Stand-in for Okio's BufferedSource under a readable name: a source that also reads as an InputStream.
package app.io;

import java.io.IOException;
import java.io.InputStream;

public abstract class BufferedSource implements Source {
    final Buffer chunk = new Buffer();

    /** Every stream reads from this same source, so a new stream goes on where the last stopped. */
    public InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                int n = read(one, 0, 1);
                return n <= 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (chunk.buffer.size() == 0L) {
                    long n = BufferedSource.this.read(chunk, 8192L);
                    if (n == -1L) {
                        return -1;
                    }
                    if (chunk.buffer.size() == 0L) {
                        return 0;
                    }
                }
                return chunk.buffer.read(b, off, len);
            }
        };
    }
}
