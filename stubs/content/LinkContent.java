// Stand-in for the Facebook SDK's ShareLinkContent, under the invented name the app uses.
package content;

import android.net.Uri;

public class LinkContent extends ShareContentBase {
    public Uri contentUrl;
}
