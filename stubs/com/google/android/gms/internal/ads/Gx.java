// Stand-in for Guava's ImmutableList inside Play services ads, renamed by R8; a fixed list.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public class Gx extends AbstractList<Object> {
    public final Object[] items;

    public Gx(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
