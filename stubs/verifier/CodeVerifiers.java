// Stand-in for Facebook's PKCEUtil.isValidCodeVerifier: 43 to 128 characters of A-Z a-z 0-9 - . _ ~.
package verifier;

public final class CodeVerifiers {
    public static boolean isValid(String verifier) {
        if (verifier == null || verifier.length() < 43 || verifier.length() > 128) {
            return false;
        }
        return verifier.matches("^[-._~A-Za-z0-9]+$");
    }
}
