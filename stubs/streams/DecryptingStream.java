// Stand-in for a library's decrypting input stream, under the invented name the app uses: the data is passed on unchanged.
package streams;

import java.io.FilterInputStream;
import java.io.InputStream;

public class DecryptingStream extends FilterInputStream {
    public DecryptingStream(InputStream in) {
        super(in);
    }
}
