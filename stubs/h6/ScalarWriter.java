// Stand-in for Firebase encoders' ValueEncoderContext under a readable name.
package h6;

import java.io.IOException;

public interface ScalarWriter {
    ScalarWriter writeString(String value) throws IOException;

    ScalarWriter writeBoolean(boolean value) throws IOException;
}
