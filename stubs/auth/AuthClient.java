// Stand-in for the Twitter SDK's auth client, renamed.
package auth;

public class AuthClient {
}
