// Stand-in for Facebook's LoginClient.Result under a readable name.
package login;

public class LoginOutcome {
    public final LoginRequest request;
    public final OutcomeCode code;
    public final Object token;
    public final String errorMessage;
    public final String errorCode;

    public LoginOutcome(LoginRequest request, OutcomeCode code, Object token, String errorMessage, String errorCode) {
        this.request = request;
        this.code = code;
        this.token = token;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
