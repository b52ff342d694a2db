// Stand-in for the Facebook SDK's LoginManager, under the invented name the app uses: Facebook sign-in is not available, so a login
// never starts and the app stays signed out.
package login;

public class LoginManager {
    public static final String TAG = "LoginManager";
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public LoginRequest createLoginRequest(Object loginConfig) {
        return new LoginRequest();
    }

    public void startLogin(Object startActivityDelegate, LoginRequest request) {
        android.util.Log.w(TAG, "Facebook sign-in is not available");
    }
}
