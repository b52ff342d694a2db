// Stand-in for androidx ActivityCompat (renamed by R8): e = requestPermissions.
package q1;

import android.app.Activity;

public class d_2 {
    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
