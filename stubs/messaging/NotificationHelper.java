// Stand-in for Firebase Messaging's CommonNotificationBuilder helpers: icon check and pending-intent request codes.
package messaging;

import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationHelper {
    public static final AtomicInteger requestCodes = new AtomicInteger((int) android.os.SystemClock.elapsedRealtime());

    /** An adaptive icon is refused as a notification icon (it crashes the system UI on API 26). */
    public static boolean isValidIcon(Resources resources, int id) {
        try {
            Drawable drawable = resources.getDrawable(id, null);
            return !(drawable instanceof AdaptiveIconDrawable);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
