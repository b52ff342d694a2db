// Stand-in for AndroidX ActivityCompat.requestPermissions under the readable name the app uses; hands on to the platform's Activity.requestPermissions.
package app.permissions;

import android.app.Activity;

public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
