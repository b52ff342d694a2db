// Stand-in for Guava's CollectPreconditions.checkNonnegative inside Play services ads, renamed by R8.
package com.google.android.gms.internal.ads;

public class Gv {
    public static void q(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
