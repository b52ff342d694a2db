// Stand-in for the Twitter SDK's callback wrapper, renamed by R8 (filed under com.digits): passes results on to the wrapped callback.
package com.digits.sdk.android;

import com.google.android.gms.internal.ads.uJ;
import com.twitter.sdk.android.core.f_2;

public class L_2 extends f_2 {
    public final com.twitter.sdk.android.core.i_2 sessionManager;
    public final f_2 callback;
    public final int kind;

    public L_2(com.twitter.sdk.android.core.i_2 sessionManager, f_2 callback, int kind) {
        this.sessionManager = sessionManager;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void b(uJ result) {
        callback.b(result);
    }

    @Override
    public void a(C7.e_2 exception) {
        callback.a(exception);
    }
}
