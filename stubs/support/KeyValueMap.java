// Stand-in for Crashlytics' KeysMap under a readable name: a bounded map of custom keys.
package support;

import java.util.HashMap;

public class KeyValueMap {
    public final int maxLength;
    public final HashMap<String, String> keys = new HashMap<>();

    public KeyValueMap(int maxLength) {
        this.maxLength = maxLength;
    }
}
