// Stand-in for AndroidX LocalBroadcastManager (not served): broadcasts inside the app's process, delivered on the main thread.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
    private final ArrayList<IntentFilter> filters = new ArrayList<>();

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i) == receiver) {
                receivers.remove(i);
                filters.remove(i);
            }
        }
    }

    /** Queues the intent for every receiver whose filter matches it; true when there was one. */
    public synchronized boolean sendBroadcast(Intent intent) {
        // Receivers get a copy, so later changes to the caller's intent do not reach them;
        // AndroidX queues the caller's intent itself.
        final Intent copy = new Intent(intent);
        final ArrayList<BroadcastReceiver> matching = new ArrayList<>();
        for (int i = 0; i < receivers.size(); i++) {
            if (filters.get(i).match(copy.getAction(), copy.getType(), copy.getScheme(), copy.getData(), copy.getCategories(), "LocalBroadcastManager") >= 0) {
                matching.add(receivers.get(i));
            }
        }
        if (matching.isEmpty()) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A receiver unregistered after the post still gets the intent, unlike AndroidX,
                // which skips receivers marked dead.
                for (BroadcastReceiver receiver : matching) {
                    receiver.onReceive(appContext, copy);
                }
            }
        });
        return true;
    }
}
