// Stand-in for Google Mobile Ads' event reporting under a readable name: reports nothing; only the members the app calls.
package reporting;

import android.util.Pair;

public final class EventLog {
    public static void report(Object sink, String event, Pair... values) {
    }
}
