// Stand-in for AndroidX's NotificationCompat.Builder under a readable name; builds through the platform's android.app.Notification.Builder.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public Object style;
    public android.graphics.Bitmap largeIcon;
    public int color = 0;
    public boolean localOnly = false;
    public int priority = 0;
    public int visibility = 0;
    public int number = 0;
    public boolean showWhen = true;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitLength(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return cs;
    }

    public NotificationBuilder setTicker(CharSequence tickerText) {
        notification.tickerText = limitLength(tickerText);
        return this;
    }

    /** A BigTextStyle (LongTextStyle) or BigPictureStyle (PictureStyle) for the expanded view. */
    public NotificationBuilder setStyle(Object style) {
        // Only stores the style, unlike NotificationCompat.Builder, which also binds the style to
        // this builder.
        this.style = style;
        return this;
    }

    public NotificationBuilder setLargeIcon(android.graphics.Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        Notification.Builder builder = (Build.VERSION.SDK_INT >= 26 && channelId != null)
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setTicker(notification.tickerText)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setLargeIcon(largeIcon)
                .setColor(color)
                .setLocalOnly(localOnly)
                .setPriority(priority)
                .setVisibility(visibility)
                .setNumber(number)
                .setShowWhen(showWhen);
        // Only the big text and the big picture reach the platform style; unlike
        // NotificationCompat, the picture style's largeIcon and largeIconSet are not applied.
        if (style instanceof LongTextStyle) {
            builder.setStyle(new Notification.BigTextStyle().bigText(((LongTextStyle) style).text));
        } else if (style instanceof PictureStyle && ((PictureStyle) style).picture != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture((android.graphics.Bitmap) ((PictureStyle) style).picture.b));
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        built.sound = notification.sound;
        built.audioAttributes = notification.audioAttributes;
        built.vibrate = notification.vibrate;
        built.ledARGB = notification.ledARGB;
        built.ledOnMS = notification.ledOnMS;
        built.ledOffMS = notification.ledOffMS;
        built.defaults = notification.defaults;
        return built;
    }
}
