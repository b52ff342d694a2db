/*
 * Static entry points for broadcast receiver registration, notification channels and a builder
 * bound to one channel, a sticky-intent query, a fixed Instant, and StaticLayout justification.
 * Channel ids come in pairs: createKamapChannel makes the channel that createNotificationBuilder
 * posts to, and createOfflineChannel makes the one that getOfflineChannel reads back.
 */
package app.text;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.StaticLayout;

import java.time.Instant;

import app.heightmap.DownloadReceiver;
import receivers.StateReceiver;

// Receiver flag 4 is Context.RECEIVER_NOT_EXPORTED
public abstract class NotificationHelper {
    /**
     * registerNotExportedReceiverAlt and registerReceiverNotExportedAlt make the same call. Each
     * registration stays active until unregisterReceiver is called on the same context.
     */
    public static void registerNotExportedReceiver(Context context, StateReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerNotExportedReceiverAlt(Context context, StateReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static Notification.Builder createNotificationBuilder(Context context) {
        return new Notification.Builder(context, "my_channel_02");
    }

    public static NotificationChannel createLocationChannel() {
        return new NotificationChannel("LocationServiceChannelID", "LocationServiceChannel", 4);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    /**
     * Returns null until a channel with this id has been created through the manager.
     */
    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * A null receiver registers nothing; the result is the current sticky intent matching the
     * filter, or null if there is none.
     */
    public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, 4);
    }

    /**
     * One millisecond before the Unix epoch.
     */
    public static Instant getUnsetInstant() {
        return Instant.ofEpochMilli(-1);
    }

    public static void noOp() {}

    /**
     * Must run before the channel is created with the manager, because later changes to this
     * object are not applied to an existing channel.
     */
    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void registerReceiverFor(Context context, DownloadReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerReceiverNotExportedAlt(Context context, StateReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    /**
     * Reached through JustificationCompat, which LayoutFactoryApi23 calls on SDK 26 and above.
     */
    public static void setJustification(StaticLayout.Builder builder, int value) {
        builder.setJustificationMode(value);
    }

    public static NotificationChannel createKamapChannel() {
        return new NotificationChannel("my_channel_02", "Kamap", 4);
    }
}
