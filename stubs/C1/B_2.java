// Stand-in for the iterator of Kotlin's FilteringSequence, renamed by R8: yields the source items the predicate accepts.
package C1;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.sequence.FilterSequence;

public final class B_2 implements Iterator {
    public final Iterator iterator;
    public final FilterSequence owner;
    private Object nextItem;
    private int state = -1;

    public B_2(FilterSequence owner) {
        this.owner = owner;
        this.iterator = owner.source.iterator();
    }

    private void advance() {
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Only items the predicate accepts are kept; Kotlin's FilteringSequence also takes a
            // sendWhen flag, which lets filterNot keep the rejected ones instead.
            if ((Boolean) owner.predicate.j(item)) {
                nextItem = item;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        nextItem = null;
        state = -1;
        return result;
    }
}
