// Stand-in for Facebook's LoginClient.Request under a readable name; carries nothing.
package login;

public class LoginRequest {
}
