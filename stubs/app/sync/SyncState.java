// Stand-in for the Facebook SDK's limit-event-usage flag, renamed: tracking is off.
package app.sync;

public final class SyncState {
    public static boolean isEnabled() {
        return false;
    }
}
