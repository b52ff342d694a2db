// Stand-in for Google Mobile Ads' ad response (renamed by R8): b = its signal source, d = adds the signals to a click URL; there are no signals.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class U4 {
    public final Signals b = new Signals();

    public static Uri d(Uri uri, String signals) throws V4_2 {
        return uri;
    }

    public static class Signals {
        public String e(Context context) {
            return "";
        }
    }
}
