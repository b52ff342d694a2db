// Stand-in for Firebase encoders' ValueEncoder under a readable name.
package h6;

import java.io.IOException;

public interface TypeEncoder {
    void encode(Object value, Object context) throws IOException;
}
