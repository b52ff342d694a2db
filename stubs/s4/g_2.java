// Stand-in for Play services' GooglePlayServicesNotAvailableException, renamed by R8.
package s4;

public class g_2 extends Exception {
    public final int errorCode;

    public g_2(int errorCode) {
        super("Google Play services not available (" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
