package app.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Access to the photos in shared storage: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE
 * before.
 */
public final class PermissionHelper {

    private static String permission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean hasAccess(Activity activity) {
        return Build.VERSION.SDK_INT < 23 || activity.checkSelfPermission(permission()) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the user; the answer is not awaited, the caller checks hasAccess again later. */
    public static void requestAccess(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[]{permission()}, 0);
        }
    }
}
