// Stand-in for Firebase transport's Transport under a readable name: nothing is sent; only the members the app calls.
package transport;

public class Transport {
    public void schedule(TransportEvent event, viewcompat.ScheduleCallback callback) {
    }
}
