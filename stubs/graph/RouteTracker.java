// Stand-in for the Facebook SDK's OnMapValueCompleteListener, under the invented name the app uses.
package graph;

import sdk.SdkException;

public interface RouteTracker {
    void onError(SdkException exception);
}
