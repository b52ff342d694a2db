// Stand-in for Firebase Messaging's fallback notification channel helpers.
package shared;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelCompat {
    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel newFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
