// Stand-in for Crashlytics' AppSettingsData (library code in app.settings).
package app.settings;

public class AppState {
}
