// Stand-in for Facebook's FacebookException under a readable name.
package sdk;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
