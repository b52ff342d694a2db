// Stand-in for Firebase encoders' EncodingException, renamed by R8.
package h6;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
