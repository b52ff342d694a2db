/*
 * Registers broadcast receivers with or without the not-exported flag, depending on the API level,
 * and sets up notification channels.
 */
package app.compat;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Calls that changed with newer Android versions. */
public final class CompatHelper {
    // Context.RECEIVER_NOT_EXPORTED of API 33: the app's own broadcasts only.
    public static final int RECEIVER_NOT_EXPORTED = 4;

    /**
     * From API 26 the three-argument overload exists and gets flag 4; older systems only have the
     * two-argument form.
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * No version check, so callers must already be on API 26 or later.
     */
    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
    }

    /**
     * Badge settings are fixed once the channel is created, so this must run before the channel is
     * registered.
     */
    public static void prepareChannel(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
