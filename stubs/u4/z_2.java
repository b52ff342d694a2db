// Stand-in for Play services' GoogleApiClientImpl, renamed by R8 (b = connect, e = disconnect, j = isConnected, z = pending sign-in,
// k = sign-in mode). Play services are not present: connecting reports SERVICE_MISSING to the failure listeners, so it stays signed out.
package u4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.Lock;

public class z_2 {
    public final Context context;
    public final Handler handler;
    public final ArrayList connectionCallbacks;
    public final ArrayList failedListeners;
    public M_2 z;
    private boolean connected;

    public z_2(Context context, Lock lock, Looper looper, D3.t_2 settings, w.e_2 apiOptionalFlags, ArrayList connectionCallbacks,
               ArrayList failedListeners, w.e_2 clients, int autoManageId, int signInMode, ArrayList clientCallbacks) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.failedListeners = failedListeners;
    }

    public static int k(Collection clients, boolean requiresSignIn) {
        return 3;
    }

    public final void b() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                s4.b_2 result = new s4.b_2(1, null);
                for (Object listener : new ArrayList(failedListeners)) {
                    ((t4.j_2) listener).onConnectionFailed(result);
                }
            }
        });
    }

    public final void e() {
        connected = false;
    }

    public final boolean j() {
        return connected;
    }
}
