// Stand-in for Google Mobile Ads' FutureCallback, renamed by R8: o = onSuccess, w = onFailure.
package com.google.android.gms.internal.ads;

public interface Ry {
    void o(Object result);

    void w(Throwable failure);
}
