// Stand-in for AndroidX ContextCompat, renamed by R8: v() is registerReceiver on API 33+, where the receiver is registered as not exported.
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class v_2 {
    public static Intent v(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
