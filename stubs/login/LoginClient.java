// Stand-in for Facebook's LoginClient under a readable name: keeps the outcome it is given; no sign-in ever happens.
package login;

public class LoginClient {
    public LoginRequest pendingRequest;
    public LoginOutcome outcome;

    public void finish(LoginOutcome outcome) {
        this.outcome = outcome;
    }
}
