/*
 * Shared empty sequence whose drop ignores its argument and returns the same singleton instance.
 */
package app.sequence;

import java.util.Iterator;

public final class EmptySequence implements Sequence, DroppingSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence drop(int n) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return D7.t_2.w;
    }
}
