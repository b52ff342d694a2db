// Stand-in for OkHttp's CertificateChainCleaner, renamed by R8 (filed under android.support.v4.media.session).
package android.support.v4.media.session;

public abstract class b_2 {
    // The merged class also holds the Facebook SDK's AccessToken.Companion: q = current token, u = a token is active.
    // Facebook sign-in is not available, so there is never a token: signed out.
    public static clicks.AccessToken q() {
        return null;
    }

    public static boolean u() {
        return q() != null;
    }
}
