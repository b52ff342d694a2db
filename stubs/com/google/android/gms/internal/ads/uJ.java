// Stand-in for Twitter Kit's Result, renamed by R8 and filed in this package (w_3 = data, response = the HTTP response).
package com.google.android.gms.internal.ads;

public class uJ {
    public final Object w_3;
    public final Object response;

    public uJ(Object data, Object response) {
        this.w_3 = data;
        this.response = response;
    }
}
