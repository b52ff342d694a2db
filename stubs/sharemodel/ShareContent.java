// Stand-in for the Facebook SDK's ShareOpenGraphContent, under the invented name the app uses.
package sharemodel;

import content.ShareContentBase;

public class ShareContent extends ShareContentBase {
    public final String previewPropertyName;
    public final ShareOpenGraphAction action;

    public ShareContent(ShareOpenGraphBuilder builder) {
        this.previewPropertyName = builder.previewPropertyName;
        this.action = builder.action;
    }
}
