// Stand-in for Fabric's PreferenceStoreStrategy, under the invented name the app uses: one key in a preferences file.
package persistence;

import android.content.SharedPreferences;

public class PersistedEntry {
    public final Store store;
    public final String key;

    public PersistedEntry(SharedPreferences preferences, String key) {
        this.store = new Store(preferences);
        this.key = key;
    }

    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
