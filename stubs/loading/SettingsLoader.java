// Stand-in for Crashlytics' DefaultSettingsController under a readable name; no settings server here, so it loads nothing.
package loading;

import app.settings.SettingsResult;
import app.settings.SettingsSpiCall;
import app.settings.SignalGenerator;
import kit.KitInstance;
import persistence.SettingsCache;
import providers.ValueProvider;
import transforms.JsonTransform;

public class SettingsLoader {
    public SettingsLoader(KitInstance kit, SignalGenerator request, ValueProvider provider, JsonTransform transform, SettingsCache cache, SettingsSpiCall spiCall) {
    }

    public SettingsResult load(int behavior) {
        return null;
    }
}
