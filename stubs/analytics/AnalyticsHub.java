// Stand-in for a Play services ads timing reporter, under the invented name the app uses; nothing is reported.
package analytics;

public class AnalyticsHub {
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public void m(long elapsed, int code) {
        }

        public void o(int code, long elapsed, Object first, Object second, String event) {
        }
    }
}
