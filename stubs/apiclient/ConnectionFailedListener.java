// Stand-in for Play services' GoogleApiClient state callbacks under a readable name; only the members the app calls.
package apiclient;

import api.ApiInfo;
import connection.ConnectResult;

public interface ConnectionFailedListener {
    void onApiConnectionFailed(ConnectResult result, ApiInfo api, boolean primary);

    com.google.android.gms.internal.clearcut.D0_2 execute(com.google.android.gms.internal.clearcut.D0_2 call);

    void disconnectAll();

    void startConnecting();

    boolean isAvailable();
}
