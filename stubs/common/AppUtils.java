// Stand-in for Fabric's CommonUtils under a readable name; no Fabric keys in this app.
package common;

import kit.KitContext;

public class AppUtils {
    public static String resolveAppKey(KitContext context) {
        return null;
    }

    public static String getIconHash(KitContext context) {
        return null;
    }

    public static String resolveBuildId(KitContext context) {
        return null;
    }

    public static String createInstanceId(String buildId) {
        return buildId;
    }
}
