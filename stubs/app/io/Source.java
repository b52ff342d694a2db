// Stand-in for Okio's Source under a readable name.
package app.io;

import java.io.IOException;

public interface Source {
    long read(Buffer sink, long byteCount) throws IOException;
}
