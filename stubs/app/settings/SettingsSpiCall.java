// Stand-in for Crashlytics' DefaultSettingsSpiCall (library code in app.settings).
package app.settings;

import kit.KitInstance;
import params.ParamsBuilder;

public class SettingsSpiCall {
    public SettingsSpiCall(KitInstance kit, String overrideUrl, String url, ParamsBuilder requestFactory, int method) {
    }
}
