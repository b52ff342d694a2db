/*
 * Presents a window of an ImmutableList as a list without copying its elements. Reads go through
 * offset into the parent, and a nested sublist is built on the same parent rather than on this
 * view.
 */
package app.immutable;

import app.base.Preconditions;
import kotlin.collections.AbstractList;

import java.util.List;

public final class SubListView extends AbstractList implements ImmutableList {

    public final ImmutableList parent;
    public final int offset;
    public final int length;

    public SubListView(ImmutableList parent, int startIndex, int endIndex) {
        this.parent = parent;
        this.offset = startIndex;

        // The range is checked against the parent's size before length is derived from it.
        Preconditions.checkRange(startIndex, endIndex, parent.size());

        this.length = endIndex - startIndex;
    }

    @Override
    public final int getSize() {
        return length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkIndex(index, length);
        return parent.get(offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Preconditions.checkRange(fromIndex, toIndex, length);
        // Offsets are added so that nested views still index the original parent; for example,
        // offset 2 with fromIndex 1 reads from parent index 3.
        return new SubListView(parent, offset + fromIndex, offset + toIndex);
    }
}
