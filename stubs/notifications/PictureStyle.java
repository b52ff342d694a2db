// Stand-in for AndroidX's NotificationCompat.BigPictureStyle under a readable name.
package notifications;

import androidx.core.graphics.drawable.IconCompat;

public class PictureStyle {
    public IconCompat picture;
    public IconCompat largeIcon;
    public boolean largeIconSet;
}
