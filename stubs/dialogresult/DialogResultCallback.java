// Stand-in for the Facebook SDK's dialog ActivityResultCallback, under the invented name the app uses.
package dialogresult;

import callbacks.CallbackManagerImpl;

public class DialogResultCallback {
    public final CallbackManagerImpl callbackManager;
    public final int requestCode;
    public final Object launcherReference;

    public DialogResultCallback(CallbackManagerImpl callbackManager, int requestCode, Object launcherReference) {
        this.callbackManager = callbackManager;
        this.requestCode = requestCode;
        this.launcherReference = launcherReference;
    }
}
