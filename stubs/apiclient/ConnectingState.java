// Stand-in for Play services' connecting state under a readable name; begin starts no connection here; only the members the app calls.
package apiclient;

import android.content.Context;

import java.util.concurrent.locks.Lock;

public class ConnectingState {
    public final ClientStateManager manager;

    public ConnectingState(ClientStateManager manager, Object settings, Object apiFlags, Object availability,
            Object clientBuilder, Lock lock, Context context) {
        this.manager = manager;
    }

    public void begin() {
    }
}
