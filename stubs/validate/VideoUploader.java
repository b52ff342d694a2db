// Stand-in for the Facebook SDK's VideoUploader, under the invented name the app uses: Facebook is not reachable, so the upload fails at once.
package validate;

import java.io.FileNotFoundException;

import content.SocialMenuItem;
import shared.UploadCallback;

public final class VideoUploader {
    public static boolean initialized;

    public static void uploadAsync(SocialMenuItem videoContent, String graphNode, UploadCallback callback) throws FileNotFoundException {
        if (callback != null) {
            callback.onError();
        }
    }
}
