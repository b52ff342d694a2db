// Stand-in for Play services' availability-notification flag, renamed.
package gmsbase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityNotifications {
    public static final AtomicBoolean cancelled = new AtomicBoolean(false);
}
