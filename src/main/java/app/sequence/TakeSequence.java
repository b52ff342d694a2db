/*
 * Sequence holding a source and a non-negative count, where drop folds a further count into a new
 * instance.
 */
package app.sequence;

import java.util.Iterator;

public final class TakeSequence implements Sequence, DroppingSequence {
    public final Sequence source;
    public final int count;

    public TakeSequence(Sequence sequence, int count) {
        this.source = sequence;
        this.count = count;
        if (count < 0) {
            // The fields are assigned before this check, but a negative count still throws, so no
            // instance is returned.
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public final Sequence drop(int n) {
        // Counts add: a count of 3 with n of 2 gives TakeSequence(source, 5). If the sum overflows
        // to a negative number, as with Integer.MAX_VALUE plus 1, this instance is wrapped with n
        // instead.
        int drop = this.count + n;
        return drop < 0 ? new TakeSequence(this, n) : new TakeSequence(this.source, drop);
    }

    @Override
    public final Iterator iterator() {
        return new C1.c0_2(this);
    }
}
