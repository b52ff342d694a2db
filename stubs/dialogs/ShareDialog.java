// Stand-in for the Facebook SDK's ShareDialog, under the invented name the app uses: neither the Facebook app nor its web dialog is
// available here, so it can show nothing.
package dialogs;

import android.app.Activity;

import java.util.List;

import callbacks.AppCall;

public class ShareDialog {
    public static final int defaultRequestCode = 0xface + 1;

    public final Activity activity;
    public final int requestCode;
    public boolean automaticMode;
    public List modeHandlers;
    public Object callbackManager;

    public ShareDialog(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static boolean canShowNative(Class contentType) {
        return false;
    }

    public static boolean canShowWeb(Class contentType) {
        return false;
    }

    public AppCall createBaseAppCall() {
        return new AppCall(requestCode);
    }
}
