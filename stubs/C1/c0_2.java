// Stand-in for the iterator of Kotlin's DropSequence, renamed by R8: skips count items of the source, then yields the rest.
package C1;

import java.util.Iterator;

import app.sequence.TakeSequence;

public final class c0_2 implements Iterator {
    public final Iterator iterator;
    private int left;

    public c0_2(TakeSequence owner) {
        this.iterator = owner.source.iterator();
        this.left = owner.count;
    }

    private void drop() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next();
            left--;
        }
        left = 0;
    }

    @Override
    public boolean hasNext() {
        drop();
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        drop();
        return iterator.next();
    }
}
