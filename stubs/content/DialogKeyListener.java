// Stand-in for the Facebook SDK's SharePhotoContent, under the invented name the app uses (photos = SharePhoto list).
package content;

import java.util.List;

public class DialogKeyListener extends ShareContentBase {
    public List photos;
}
