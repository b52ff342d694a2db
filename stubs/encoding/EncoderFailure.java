// Stand-in for Firebase encoders' EncodingException under a readable name.
package encoding;

public class EncoderFailure extends RuntimeException {
    public EncoderFailure(String message) {
        super(message);
    }
}
