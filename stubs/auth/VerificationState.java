// Stand-in for the Twitter SDK's session-verification state, renamed.
package auth;

public class VerificationState {
    public boolean verifying;
    public long lastVerifiedAt;
}
