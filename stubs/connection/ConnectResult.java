// Stand-in for Play services' ConnectionResult under a readable name; only the members the app calls.
package connection;

public class ConnectResult {
    public static final ConnectResult SUCCESS = new ConnectResult(0);
    public final int code;

    public ConnectResult(int code) {
        this.code = code;
    }
}
