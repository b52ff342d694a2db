// Stand-in for the Facebook SDK's AppEventQueue, renamed: holds no events, so a flush sends nothing.
package events;

public final class EventQueue {
    public static final EventQueue INSTANCE = new EventQueue();

    public static void flush(FlushReason reason) {
    }
}
