// Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity inside Play services ads, renamed by R8.
package com.google.android.gms.internal.ads;

public class jx {
    public static int d(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
