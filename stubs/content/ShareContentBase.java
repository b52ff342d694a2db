// Stand-in for the Facebook SDK's ShareContent, under the invented name the app uses.
package content;

import java.util.List;

public class ShareContentBase {
    public List peopleIds;
    public String ref;
    public String pageId;
    public String placeId;
}
