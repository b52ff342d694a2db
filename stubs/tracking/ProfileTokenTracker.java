// Stand-in for the Facebook SDK's ProfileTracker, under the invented name the app uses: listens for profile changes on the local
// broadcast manager (none come while signed out).
package tracking;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callbacks.TokenChangeReceiver;

public class ProfileTokenTracker {
    public final Object receiver = new TokenChangeReceiver();
    public final LocalBroadcastManager broadcastManager;
    public boolean isTracking;

    public ProfileTokenTracker(Context context, int kind) {
        broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.registerReceiver((TokenChangeReceiver) receiver, new IntentFilter("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED"));
        isTracking = true;
    }
}
