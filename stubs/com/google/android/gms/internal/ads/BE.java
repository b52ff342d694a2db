// Stand-in for a Play services ads binder callback, renamed by R8 (u1 = deliver a result); ads load nothing, so nothing is delivered.
package com.google.android.gms.internal.ads;

public class BE {
    public void u1(Object result) {
    }
}
