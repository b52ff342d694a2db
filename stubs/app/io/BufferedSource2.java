// Stand-in for Okio's RealBufferedSource under a readable name: a BufferedSource over a Source.
package app.io;

import java.io.IOException;

public final class BufferedSource2 extends BufferedSource {
    public final Source source;

    public BufferedSource2(Source source) {
        this.source = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return source.read(sink, byteCount);
    }
}
