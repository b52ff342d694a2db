// Stand-in for Crashlytics' cached settings store under a readable name.
package persistence;

import kit.KitInstance;

public class SettingsCache {
    public SettingsCache(int kind, KitInstance kit) {
    }
}
