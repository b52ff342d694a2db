// Stand-in for Crashlytics' SettingsRequest (library code in app.settings): the request fields.
package app.settings;

public class SignalGenerator {
    public String appKey;
    public String idHeader;
    public String instanceId;
    public String displayVersion;
    public String buildVersion;
    public int source;
    public String iconHash;
}
