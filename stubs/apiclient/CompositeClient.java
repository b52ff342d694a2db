// Stand-in for Play services' CompositeGoogleApiClient under a readable name; nothing connects here; only the members the app calls.
package apiclient;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import connection.ConnectResult;

public class CompositeClient {
    public final Lock lock = new ReentrantLock();
    public ConnectResult lastResult;
    public boolean suspended;
    public ConnectionCallbacks callbacks;

    public static void checkFinished(CompositeClient client) {
    }

    public static void handleSuspended(CompositeClient client, int cause, boolean afterFailure) {
    }
}
