// Stand-in for the Facebook SDK's ShareVideo, under the invented name the app uses.
package content;

import android.os.Bundle;

public class ShareVideo {
    public Bundle parameters = new Bundle();
}
