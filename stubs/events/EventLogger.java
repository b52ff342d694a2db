// Stand-in for the Facebook SDK's event logger, renamed: sends nothing to Facebook.
package events;

public final class EventLogger {
    public static void send(EventPayload payload) {
    }
}
