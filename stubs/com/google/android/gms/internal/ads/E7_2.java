// Stand-in for Google Mobile Ads' flag initialiser (renamed by R8): registers no flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class E7_2 {
    public static final Object ya = new Object();

    public static void a(Context context) {
    }
}
