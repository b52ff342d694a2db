// Stand-in for the Facebook SDK's GraphRequest, under the invented name the app uses. Facebook's Graph API is not reachable from here,
// so executeAsync sends nothing and reports nothing.
package clicks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public class GraphRequest {
    public static final Object companion = new Object();

    public final AccessToken accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final HttpMethod httpMethod;
    public final Object callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Object callback, int flags) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newBitmapUploadRequest(AccessToken accessToken, String graphPath, Bitmap image, String caption, Bundle params, Object callback) {
        Bundle parameters = params == null ? new Bundle() : new Bundle(params);
        parameters.putParcelable("picture", image);
        if (caption != null) parameters.putString("caption", caption);
        return new GraphRequest(accessToken, graphPath, parameters, HttpMethod.POST, callback, 0);
    }

    public static GraphRequest newUriUploadRequest(AccessToken accessToken, String graphPath, Uri imageUri, String caption, Bundle params, Object callback) throws FileNotFoundException {
        if (imageUri == null) throw new FileNotFoundException("null uri");
        Bundle parameters = params == null ? new Bundle() : new Bundle(params);
        parameters.putParcelable("picture", imageUri);
        if (caption != null) parameters.putString("caption", caption);
        return new GraphRequest(accessToken, graphPath, parameters, HttpMethod.POST, callback, 0);
    }

    /**
     * Nothing is sent and the callback is never called, whereas the SDK posts the request to the
     * Graph API and calls the callback with the response.
     */
    public void executeAsync() {
    }
}
