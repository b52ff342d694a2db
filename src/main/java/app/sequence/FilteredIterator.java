/*
 * Lazy iterator that walks its owner's source and yields only the items for which the owner's
 * predicate returns false, looking one item ahead. hasNext and next both call advance when state
 * is -1. advance stores the next match and sets state to 1, or sets it to 0 at the end. next hands
 * the item out and resets state to -1, so the following call pulls from the source again.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator implements Iterator, R7.a_2 {

    public final FilterSequence owner;
    public final Iterator iterator;
    public int state; // -1 -> not ready, 0 - end, 1 -> ready
    public Object nextItem;

    public FilteredIterator(FilterSequence f) {
        this.owner = f;
        this.iterator = this.owner.source.iterator();
        this.state = -1;
    }

    public final void advance() {
        int done = 0; // "не нашли подходящий элемент"

        while (true) {
            if (!this.iterator.hasNext()) {
                break; // закончились элементы
            }
            Object item = this.iterator.next();
            FilterSequence owner = this.owner;
            // The result is unboxed to boolean, so a predicate that returns null throws
            // NullPointerException. With the null check, a source of a, null, b yields a and then
            // b.
            boolean matches = (Boolean) owner.predicate.j(item);
            if (!matches) {
                this.nextItem = item;
                done = 1;
                break;
            }
        }
        this.state = done;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            this.advance();
        }
        if (this.state == 0) {
            // Once state is 0 it stays 0, so later calls keep throwing without touching the source
            // again.
            throw new NoSuchElementException();
        } else {
            Object result = this.nextItem;
            this.nextItem = null;
            this.state = -1;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
