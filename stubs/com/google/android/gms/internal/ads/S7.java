// Stand-in for Google Mobile Ads' flag holder (renamed by R8): d = the ad click URL path, empty here.
package com.google.android.gms.internal.ads;

public class S7 {
    public static final S7 d = new S7();

    public Object s() {
        return "";
    }
}
