// Stand-in for the Facebook SDK's Open Graph request callback (ShareApi), under the invented name the app uses.
package callbacks;

import graph.RouteTracker;

public class OpenGraphCallback {
    public final int kind;
    public final RouteTracker callback;

    public OpenGraphCallback(int kind, RouteTracker callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
