// Stand-in for the Play services ads log-sending Continuation under a readable name.
package support;

import com.google.android.gms.internal.ads.JD;

public class LogContinuation {
    public LogContinuation(JD builder, int code, int kind) {
    }
}
