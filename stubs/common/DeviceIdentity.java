// Stand-in for Fabric's IdManager under a readable name.
package common;

public class DeviceIdentity {
    public String appIdentifier;

    public String getInstallerPackageName() {
        return null;
    }

    public String createIdHeader(String appKey, String appIdentifier) {
        return null;
    }
}
