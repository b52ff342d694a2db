// Stand-in for a Play services ads listener interface, renamed by R8 (g = hand on a configuration, onSuccess = OnSuccessListener).
package com.google.android.gms.internal.ads;

public interface Gy {
    void g(O3_2 listener);

    void onSuccess(Object result);
}
