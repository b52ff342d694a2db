// Stand-in for Firebase encoders' ObjectEncoder, renamed by R8.
package h6;

import java.io.IOException;

public interface d_2 {
    void encode(Object value, Object context) throws IOException;
}
