// Stand-in for osmdroid's MapTileIndex iterator, renamed by R8: walks a list of tile indexes.
package org.osmdroid.util;

import java.util.ArrayList;
import java.util.Iterator;

public class h implements Iterator {
    public final ArrayList<Long> indexes = new ArrayList<Long>();
    private int position;

    @Override
    public boolean hasNext() {
        return position < indexes.size();
    }

    @Override
    public Object next() {
        return indexes.get(position++);
    }
}
