// Stand-in for the Facebook SDK's ShareApi photo-staging callback, filed beside ProxyDispatcher.
package app.social.share;

import content.SharePhoto;
import graph.RouteTracker;

public class StagingCallback {
    public final RouteTracker callback;
    public final SharePhoto photo;

    public StagingCallback(RouteTracker callback, SharePhoto photo) {
        this.callback = callback;
        this.photo = photo;
    }
}
