// Stand-in for the Facebook SDK's ShareInternalUtility, under the invented name the app uses.
package reporting;

import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;

import clicks.AccessToken;
import clicks.GraphRequest;
import clicks.HttpMethod;
import shared.UploadCallback;

public final class ShareErrors {
    public static void invokeOnError(UploadCallback callback, Exception error) {
        logShareResult("error", error.getMessage());
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * The Facebook SDK logs the share outcome as an app event; this stub only writes it to Logcat.
     */
    public static void logShareResult(String outcome, String errorMessage) {
        Log.d("ShareApi", "share " + outcome + (errorMessage == null ? "" : ": " + errorMessage));
    }

    public static GraphRequest newStagingRequest(AccessToken accessToken, Uri imageUri, Object callback) throws FileNotFoundException {
        return GraphRequest.newUriUploadRequest(accessToken, "me/staging_resources", imageUri, null, null, callback);
    }
}
