// Stand-in for Twitter Kit's SafeMapAdapter, under the invented name the app uses: a missing map reads as an empty one.
package gsonadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SafeMapAdapter implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                if (value == null && Map.class.isAssignableFrom(type.getRawType())) {
                    // Gives a mutable HashMap here and leaves read maps as they are; Twitter Kit
                    // returns immutable maps in both cases.
                    return (T) new HashMap();
                }
                return value;
            }
        };
    }
}
