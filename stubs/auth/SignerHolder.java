// Stand-in for a library holder of a request signer under a readable name; only the members the app calls.
package auth;

public class SignerHolder {
    public Object signer;
}
