// Stand-in for the Facebook SDK's LoginManager result callback, under the invented name the app uses.
package login;

public class LoginCallbackHandler {
    public final LoginManager loginManager;
    public final Object callback;

    public LoginCallbackHandler(LoginManager loginManager, Object callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }
}
