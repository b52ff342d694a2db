/*
 * JsonObjectWriter takes this as its fallback object encoder and wraps each call in a JSON object,
 * so with kind 1 a map entry becomes an object holding key and value fields.
 */
package json.encoding;

import h6.ValueWriter;

import mapfields.MapEntryFields;

import java.io.IOException;
import java.util.Map;

public final class EncoderDispatch implements h6.d_2 {
    // 1 writes a map entry's key and value, every other value fails
    public final int kind;

    public EncoderDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                ValueWriter valueWriter = (ValueWriter) obj2;
                // Kind 0 and every unknown kind fail the same way, naming the value's canonical
                // class in the message.
                throw new h6.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ValueWriter valueWriter2 = (ValueWriter) obj2;
                // Both fields go through encodeField, so with JsonObjectWriter a null key or value
                // is written as null or left out according to omitNullValues.
                valueWriter2.encodeField(MapEntryFields.key, entry.getKey());
                valueWriter2.encodeField(MapEntryFields.value, entry.getValue());
                return;
            default:
                ValueWriter valueWriter3 = (ValueWriter) obj2;
                throw new h6.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
