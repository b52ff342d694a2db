// Stand-in for the Facebook SDK's ShareDialog mode handlers (native, web, feed...), under the invented name the app uses: none can show.
package dialogs;

import callbacks.AppCall;

public class ShareModeHandler {
    public final ShareDialog dialog;
    public final int mode;

    public ShareModeHandler(ShareDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    public boolean canShow(Object content) {
        return false;
    }

    public AppCall createAppCall(Object content) {
        throw new sdk.SdkException("Share mode " + mode + " is not available");
    }
}
