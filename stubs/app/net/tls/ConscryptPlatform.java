// Stand-in for OkHttp's ConscryptPlatform under a readable name: isSupported when the Conscrypt provider is available.
package app.net.tls;

public final class ConscryptPlatform {
    public static final boolean isSupported = isAvailable();

    private static boolean isAvailable() {
        try {
            return org.conscrypt.Conscrypt.isAvailable();
        } catch (Throwable e) {
            return false;
        }
    }
}
