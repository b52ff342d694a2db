// Stand-in for AndroidX IntentSenderRequest, renamed by R8.
package g;

import android.content.Intent;
import android.content.IntentSender;

public final class k {
    public final IntentSender a;
    public final Intent b;
    public final int c;
    public final int d;

    public k(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.a = intentSender;
        this.b = fillInIntent;
        this.c = flagsMask;
        this.d = flagsValues;
    }
}
