/*
 * Sequence over a source and a predicate whose iterator depends on kind: kind 0 iterates with
 * FilteredIterator, and any other kind with C1.B_2.
 */
package app.sequence;

import java.util.Iterator;

public final class FilterSequence implements Sequence {
    public final int kind;
    public final Sequence source;
    public final P7.c_2 predicate;

    // конструктор 0
    public FilterSequence(FilterSequence source) {
        IsNullPredicate NULL_CHECK = IsNullPredicate.NULL_CHECK;

        // Constructor 0 fixes kind 0 and the shared null check, so its FilteredIterator passes on
        // only the non-null items of the wrapped sequence.
        this.kind = 0;
        this.source = source;
        this.predicate = NULL_CHECK;
    }

    // конструктор 1
    public FilterSequence(Sequence source, P7.c_2 predicate) {
        this.kind = 1;
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FilteredIterator(this);
            default:
                return new C1.B_2(this);
        }
    }
}
