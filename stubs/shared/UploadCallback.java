// Stand-in for Facebook SDK's callback and result-launcher roles under a readable name; only the members the app calls.
package shared;

import android.app.Activity;
import android.content.Intent;

public interface UploadCallback {
    void onError();

    void onCancel();

    void startForResult(Intent intent, int requestCode);

    Activity getActivity();
}
