// Stand-in for Facebook's GetTokenLoginMethodHandler under a readable name: completing it answers cancelled, as sign-in is not available.
package login;

import android.os.Bundle;

public class LoginStep {
    public final LoginClient client = new LoginClient();

    public LoginClient getClient() {
        return client;
    }

    public void completeLogin(LoginRequest request, Bundle result) {
        client.finish(new LoginOutcome(request, OutcomeCode.CANCEL, null, "Logowanie niedostępne", null));
    }
}
