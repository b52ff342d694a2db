// Stand-in for the Facebook SDK's photo-share request callback (ShareApi), under the invented name the app uses.
package callbacks;

import java.util.ArrayList;

import access.PermissionChecker;
import shared.UploadCallback;

public class PhotoUploadCallback {
    public final ArrayList results;
    public final ArrayList errors;
    public final PermissionChecker requestCount;
    public final UploadCallback callback;

    public PhotoUploadCallback(ArrayList results, ArrayList errors, PermissionChecker requestCount, UploadCallback callback) {
        this.results = results;
        this.errors = errors;
        this.requestCount = requestCount;
        this.callback = callback;
    }
}
