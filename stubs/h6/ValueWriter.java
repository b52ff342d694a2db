// Stand-in for Firebase encoders' ObjectEncoderContext under a readable name.
package h6;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter encodeField(FieldName name, Object value) throws IOException;

    ValueWriter writeBooleanField(FieldName name, boolean value) throws IOException;

    ValueWriter writeDoubleField(FieldName name, double value) throws IOException;

    ValueWriter writeLongField(FieldName name, long value) throws IOException;

    ValueWriter writeIntField(FieldName name, int value) throws IOException;
}
