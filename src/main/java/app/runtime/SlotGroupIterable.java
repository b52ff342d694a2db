/*
 * Iterable over one group of a SlotTable, guarded by the table version captured at construction.
 * iterator() throws if that version no longer matches. Otherwise it returns a SlotIterator that
 * starts just after start and is bounded by start plus the group's size.
 */
package app.runtime;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;

public final class SlotGroupIterable implements Iterable, R7.a_2 {
    public final SlotTable table;
    public final int start;
    public final int version;

    public SlotGroupIterable(SlotTable table, int start, int version) {
        this.table = table;
        this.start = start;
        this.version = version;
    }

    @Override
    public final Iterator iterator() {
        if (this.table.version != this.version) {
            throw new ConcurrentModificationException();
        } else {
            HashMap it = this.table.anchors;
            if (it != null) {
                if (this.table.writing) {
                    SlotTableKt.error("use active SlotWriter to crate an anchor for location instead");
                    // If error returns, throw null raises a NullPointerException, so while anchors
                    // exist and the table is being written no iterator is made.
                    throw null;
                }

                Anchor anchor = null;
                if (this.start >= 0 && this.start < this.table.size) {
                    int index = SlotTableKt.search(this.table.keys, this.start, this.table.size);
                    if (index >= 0) {
                        anchor = (Anchor)this.table.keys.get(index);
                    }
                }

                if (anchor != null) {
                    if (it.get(anchor) != null) {
                    }
                }
            }

            // Example: start 4 with a group size of 3 gives SlotIterator(table, 5, 7).
            return (Iterator) (new SlotIterator(this.table, this.start + 1, SlotTableKt.groupSize(this.table.groups, this.start) + this.start));
        }
    }
}
