// Stand-in for Firebase Crashlytics settings handle, renamed.
package metadata;

public class SettingsHandle {
    public Object listener;
    public Object key;
}
