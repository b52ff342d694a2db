/*
 * Static checks about Conscrypt support.
 */
package app.net.tls;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {

    /**
     * Returns true when the Conscrypt version is 2.1.0 or newer. For example, 2.0.x fails the
     * minor check, while 2.1.0 and 3.0.0 pass.
     */
    public static boolean isConscryptSupported() {
        Conscrypt.Version conscryptVersion = Conscrypt.version();
        if (conscryptVersion.major() < 2) {
            return false;
        } else if (conscryptVersion.major() == 2) {
            if (conscryptVersion.minor() < 1) {
                return false;
            } else if (conscryptVersion.minor() == 1) {
                if (conscryptVersion.patch() < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isSdkAtLeast29() {
        // Reports ConscryptPlatform.isSupported as it stands; it does not read the SDK level
        // itself.
        return ConscryptPlatform.isSupported;
    }
}
