// Stand-in for Firebase encoders' ObjectEncoder under a readable name.
package encoding;

import java.io.IOException;

import wire.WireEncoderContext;

public interface BaseEncoder {
    void encode(Object value, WireEncoderContext context) throws IOException;
}
