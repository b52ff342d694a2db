// Stand-in for lifecycle's ViewModelStore, renamed by R8.
package androidx.lifecycle;

import java.util.HashMap;

public class U_2 {
    private final HashMap<String, Q> models = new HashMap<>();

    public Q get(String key) {
        return models.get(key);
    }

    public void put(String key, Q model) {
        models.put(key, model);
    }
}
