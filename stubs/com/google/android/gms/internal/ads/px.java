// Stand-in for Guava's RegularImmutableList.asImmutableList inside Play services ads, renamed by R8 (z = the first count items).
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public class px {
    public static Gx z(int count, Object[] items) {
        return new Gx(Arrays.copyOf(items, count));
    }
}
