// Stand-in for Google Mobile Ads' ad-data exception (renamed by R8).
package com.google.android.gms.internal.ads;

public class V4_2 extends Exception {
    public V4_2(String message) {
        super(message);
    }
}
