// Stand-in for the Facebook SDK's DialogPresenter, under the invented name the app uses (setupErrorCall marks a call as failed).
package callbacks;

public final class DialogHelper {
    public static void setupErrorCall(AppCall appCall, Exception error) {
        appCall.intent = null;
        android.util.Log.w("FacebookDialog", "Share dialog not available: " + error.getMessage());
    }
}
