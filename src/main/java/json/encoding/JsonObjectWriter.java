/*
 * Serializes Java values to JSON through android.util.JsonWriter, picking a shape for each value.
 * Nulls, numbers, arrays, collections, string-keyed maps and enums map to plain JSON, and
 * registered per-class encoders handle the rest. Encoders get this writer back as their
 * ValueWriter and call its field methods, which call encodeValue again, so nesting comes from
 * mutual recursion between encodeValue and encodeNamedValue. Classes with no registered encoder go
 * to the fallback object encoder. Null fields are either written as null or dropped, depending on
 * omitNullValues.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import h6.FieldName;
import h6.ScalarWriter;
import h6.TypeEncoder;
import h6.ValueWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements ValueWriter, ScalarWriter {
    public final boolean active = true;
    public final JsonWriter jsonWriter;
    public final h6.d_2 objectEncoder;
    public final boolean omitNullValues;
    /**
     * Encoders keyed by exact class that write a bare value themselves; no object braces are added
     * around their output.
     */
    public final Map typeEncoders;
    /**
     * Encoders keyed by exact class whose field writes encodeValue wraps in beginObject and
     * endObject.
     */
    public final Map valueEncoders;

    public JsonObjectWriter(Writer writer, HashMap hashMap, HashMap hashMap2, EncoderDispatch objectEncoder, boolean z) {
        this.jsonWriter = new JsonWriter(writer);
        this.valueEncoders = hashMap;
        this.typeEncoders = hashMap2;
        this.objectEncoder = objectEncoder;
        this.omitNullValues = z;
    }

    @Override
    public final ValueWriter encodeField(FieldName name, Object value) throws IOException {
        String str = name.name;
        encodeNamedValue(value, str);
        return this;
    }

    @Override
    public final ScalarWriter writeString(String value) throws IOException {
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ScalarWriter writeBoolean(boolean value) throws IOException {
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeBooleanField(FieldName fieldName, boolean value) throws IOException {
        checkActive();
        this.jsonWriter.name(fieldName.name);
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeDoubleField(FieldName fieldName, double d) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        checkActive();
        jsonWriter.name(fieldName.name);
        checkActive();
        jsonWriter.value(d);
        return this;
    }

    @Override
    public final ValueWriter writeLongField(FieldName fieldName, long j) throws IOException {
        checkActive();
        this.jsonWriter.name(fieldName.name);
        checkActive();
        this.jsonWriter.value(j);
        return this;
    }

    @Override
    public final ValueWriter writeIntField(FieldName fieldName, int value) throws IOException {
        checkActive();
        this.jsonWriter.name(fieldName.name);
        checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    /**
     * Checks run in a fixed order and the first match wins: null, Number, arrays, Collection, Map,
     * valueEncoders, typeEncoders, Enum, then the fallback encoder. An encoder registered for a
     * Collection or Map class is therefore never reached.
     */
    public final JsonObjectWriter encodeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }
        if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                // A byte array becomes one Base64 string, not an array of numbers; for example,
                // bytes 1, 2, 3 give "AQID".
                byte[] bArr = (byte[]) value;
                checkActive();
                // 2 = Base64.NO_WRAP
                jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                for (int i : (int[]) value) {
                    jsonWriter.value(i);
                }
            } else if (value instanceof long[]) {
                for (long j : (long[]) value) {
                    checkActive();
                    jsonWriter.value(j);
                }
            } else if (value instanceof double[]) {
                for (double d : (double[]) value) {
                    jsonWriter.value(d);
                }
            } else if (value instanceof boolean[]) {
                for (boolean z : (boolean[]) value) {
                    jsonWriter.value(z);
                }
            } else if (value instanceof Number[]) {
                for (Number number : (Number[]) value) {
                    encodeValue(number);
                }
            } else {
                // Every remaining array is cast to Object[], so a primitive array type not listed
                // above, such as char[] or float[], throws ClassCastException here.
                for (Object obj : (Object[]) value) {
                    encodeValue(obj);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Collection) {
            Collection collection = (Collection) value;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                encodeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        }
        if (value instanceof Map) {
            Map map = (Map) value;
            jsonWriter.beginObject();
            // Each entry goes through encodeNamedValue, so map values obey omitNullValues just as
            // fields do.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                Object value2 = entry.getValue();
                try {
                    encodeNamedValue(value2, (String) key);
                } catch (ClassCastException e) {
                    // A non-String key shows up as the cast failure and is rethrown with the key
                    // and its class in the message.
                    throw new h6.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        Class<?> cls = value.getClass();
        // Lookups use the exact runtime class, so a subclass of a registered class does not match
        // and falls through to the later checks.
        h6.d_2 objectEncoder = (h6.d_2) this.valueEncoders.get(cls);
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(value, this);
            jsonWriter.endObject();
            return this;
        }
        Class<?> cls2 = value.getClass();
        TypeEncoder typeEncoder = (TypeEncoder) this.typeEncoders.get(cls2);
        if (typeEncoder != null) {
            typeEncoder.encode(value, this);
            return this;
        }
        if (value instanceof Enum) {
            // Enums implementing IntValued are written as their number and all others as their
            // constant name; for example, a constant RED becomes "RED".
            if (value instanceof IntValued) {
                int a = ((IntValued) value).intValue();
                checkActive();
                jsonWriter.value(a);
                return this;
            }
            String name = ((Enum) value).name();
            checkActive();
            jsonWriter.value(name);
            return this;
        }
        // Anything still unmatched goes to objectEncoder inside an object; an EncoderDispatch of
        // kind 0 fails here, naming the class.
        jsonWriter.beginObject();
        this.objectEncoder.encode(value, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * Writes the member name before the value, so it must run inside an open object. Example: a
     * null value under name "a" gives "a":null when omitNullValues is false, and nothing at all,
     * not even the name, when it is true.
     */
    public final JsonObjectWriter encodeNamedValue(Object obj, String str) throws IOException {
        if (this.omitNullValues) {
            if (obj != null) {
                checkActive();
                this.jsonWriter.name(str);
                encodeValue(obj);
            }
            return this;
        }
        checkActive();
        this.jsonWriter.name(str);
        if (obj == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        encodeValue(obj);
        return this;
    }

    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
