// Stand-in for the Facebook SDK's auto-logging switch under a readable name: event logging is off.
package app.clicks;

public final class FeatureGate {
    public static boolean isEnabled() {
        return false;
    }
}
