// Stand-in for Play services' GoogleApiClient state manager under a readable name; nothing connects here; only the members the app calls.
package apiclient;

import android.content.Context;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ClientStateManager {
    public final HashMap clients = new HashMap();
    public final Host host = new Host();
    public final Lock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public ConnectingState state;
    public Object settings;
    public Object apiFlags;
    public Object availability;
    public Object clientBuilder;
    public Context context;

    public static class Host {
        public Set scopes;
    }
}
