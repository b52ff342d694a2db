// Stand-in for AndroidX ActivityResultLauncher, under the invented name the app uses: launches for a result from its activity.
package resultapi;

import android.app.Activity;
import android.content.Intent;

public class ResultLauncher {
    public final Activity activity;
    public final int requestCode;

    public ResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
