// Stand-in for AndroidX ActivityCompat.requestPermissions under a readable name; hands on to Activity.requestPermissions.
package permissions;

import android.app.Activity;

public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
