// Stand-in for Firebase transport's Event under a readable name; only the members the app calls.
package transport;

public class TransportEvent {
    public final Object payload;
    public final EventPriority priority;

    public TransportEvent(Object payload, EventPriority priority, Object context) {
        this.payload = payload;
        this.priority = priority;
    }
}
