// Stand-in for AndroidX InputContentInfoCompat's API 25 impl, under the invented name the app uses; hands on to the platform's.
package clip;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class ClipContent {
    public final InputContentInfo info;

    public ClipContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
