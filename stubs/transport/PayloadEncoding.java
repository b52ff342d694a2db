// Stand-in for Firebase transport's Encoding under a readable name; only the members the app calls.
package transport;

public class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
