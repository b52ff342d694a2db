// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks under a readable name; only the members the app calls.
package apiclient;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
