// Stand-in for Play services' ConnectionResult, renamed by R8 (d = hasResolution, y = resolution).
package s4;

import android.app.PendingIntent;

public class b_2 {
    public final int errorCode;
    public final PendingIntent y;

    public b_2(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.y = resolution;
    }

    public final boolean d() {
        return errorCode != 0 && y != null;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + (errorCode == 1 ? "SERVICE_MISSING" : "UNKNOWN_ERROR_CODE(" + errorCode + ")") + ", resolution=" + y + "}";
    }
}
