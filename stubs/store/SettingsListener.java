// Stand-in for Firebase Crashlytics settings listener, renamed.
package store;

import java.util.Map;

public interface SettingsListener {
    void onSettings(String key, Map values, boolean ready);
}
