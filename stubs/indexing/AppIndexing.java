// Stand-in for the Facebook SDK's CodelessManager, renamed: app indexing stays off.
package indexing;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppIndexing {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static Object sessionRef;
    public static IndexingSession indexer;
    public static boolean indexingPending;
    private static String deviceSessionId;

    public static synchronized String getDeviceSessionId() {
        if (deviceSessionId == null) {
            deviceSessionId = UUID.randomUUID().toString();
        }
        return deviceSessionId;
    }
}
