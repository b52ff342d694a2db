// Stand-in for the Facebook SDK's SharePhoto, under the invented name the app uses.
package content;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class SharePhoto {
    public Bundle parameters = new Bundle();
    public Bitmap bitmap;
    public Uri imageUrl;
    public String caption;
}
