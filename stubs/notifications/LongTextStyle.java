// Stand-in for AndroidX's NotificationCompat.BigTextStyle under a readable name.
package notifications;

public class LongTextStyle {
    public CharSequence text;
}
