// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks, renamed by R8.
package t4;

import android.os.Bundle;

public interface i_2 {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
