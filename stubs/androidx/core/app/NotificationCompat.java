// Stand-in for AndroidX NotificationCompat (not served): its Builder is the readable-named notifications.NotificationBuilder, set through
// the real method names.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import notifications.NotificationBuilder;

/**
 * Its Builder setters write straight into the fields of notifications.NotificationBuilder and
 * return the same builder for chaining.
 */
public final class NotificationCompat {
    public static class Builder extends NotificationBuilder {

        public Builder(Context context) {
            super(context, null);
        }

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = limitLength(text);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }
    }
}
