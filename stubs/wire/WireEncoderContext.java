// Stand-in for Firebase encoders' ProtobufDataEncoderContext under a readable name: where an encoder writes, and the encoders it may use.
package wire;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import encoding.TypeEncoder;

public class WireEncoderContext {
    public final ByteArrayOutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final TypeEncoder fallbackEncoder;

    public WireEncoderContext(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, TypeEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
