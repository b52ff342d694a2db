/*
 * Static helpers: a notification channel at importance 4, NotificationManager.IMPORTANCE_HIGH,
 * used by MessagingService, and a year-month-day date formatter.
 */
package dalvenor.kamap.notifications;

import android.app.NotificationChannel;

import java.time.format.DateTimeFormatter;

public abstract class NotificationChannels {
    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, 4);
    }

    public static DateTimeFormatter createDateFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd");
    }
}
