// Stand-in for AndroidX ActivityResultRegistry, under the invented name the app uses.
package resultapi;

import android.app.Activity;

import contracts.ResultContract;
import dialogresult.DialogResultCallback;

public class ResultRegistry {
    public final Activity activity;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ResultLauncher register(String key, ResultContract contract, DialogResultCallback callback) {
        return new ResultLauncher(activity, callback.requestCode);
    }
}
