// Stand-in for Google Mobile Ads' flag holders (renamed by R8): every flag reads false.
package com.google.android.gms.internal.ads;

public class b8_2 {
    public static final b8_2 a = new b8_2();
    public static final b8_2 b = new b8_2();

    public Object s() {
        return Boolean.FALSE;
    }
}
