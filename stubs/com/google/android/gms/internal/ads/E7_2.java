// Stand-in for Google Mobile Ads' flag initialiser (renamed by R8): registers no flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class E7_2 {
    public static final Object ya = new Object();
    /** flag: pass on URIs that do not match the filters */
    public static final Object T6 = new Object();
    /** flags: retry the SDK core web view, and how often */
    public static final Object X8 = new Object();
    public static final Object Y8 = new Object();

    public static void a(Context context) {
    }
}
