// Stand-in for the Facebook SDK's ShareApi publish callback (kind 0 video, 1 link), filed beside ProxyDispatcher.
package app.social.share;

import shared.UploadCallback;

public class PublishCallback {
    public final UploadCallback callback;
    public final int kind;

    public PublishCallback(UploadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
