/*
 * Adapts a Sequence to Iterable so it can drive for-each loops; each iterator call asks the source
 * for a new iterator.
 */
package app.sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, R7.a_2 {
    public final Sequence source;

    // konstruktor
    public SequenceIterable(Y7.c_2 source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
