// Stand-in for Firebase transport's TransportScheduleCallback under a readable name; only the members the app calls.
package viewcompat;

public class ScheduleCallback {
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }
}
