// Stand-in for Play services' ConnectionResult/Status, renamed.
package gmsbase;

public class ResultStatus {
    public final int code;

    public ResultStatus(int code) {
        this.code = code;
    }
}
