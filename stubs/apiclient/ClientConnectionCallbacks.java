// Stand-in for Play services' client connection callbacks under a readable name; only the members the app calls.
package apiclient;

import android.os.Bundle;

import connection.ConnectResult;

public interface ClientConnectionCallbacks {
    void onClientConnected(Bundle bundle);

    void onClientFailed(ConnectResult result);

    void onClientSuspended(int cause, boolean afterFailure);
}
