/*
 * Static helpers that build and consume sequences: they wrap a possibly-null value, layer two
 * filters, and pull the first element or all elements.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {

    public static Sequence singleOrEmpty(Object value, P7.c_2 predicate) {
        // A null value goes straight to the shared empty sequence, and the predicate is not used.
        return value == null
            ? EmptySequence.EMPTY
            : new N7.g_2(new A.a_2(0x1D, value), predicate);
    }

    public static FilterSequence filterNot(Sequence sequence, P7.c_2 predicate) {
        FilterSequence filter = new FilterSequence(sequence, predicate);
        return new FilterSequence(filter);
    }

    public static Object firstOrNull(FilterSequence receiver) {
        // Iterates receiver.source with receiver.predicate directly, whatever receiver.kind is,
        // and returns the first item the predicate rejects, or null if there is none.
        FilteredIterator iterator = new FilteredIterator(receiver);
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static List toList(Sequence receiver) {
        Iterator iterator = receiver.iterator();
        if (!iterator.hasNext()) {
            // Lists of zero and one element come from separate helpers; only two or more items
            // build an ArrayList, so x, y, z gives [x, y, z].
            return D7.u_2.w;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return D7.m_2.u(first);
        }
        ArrayList result = new ArrayList();
        result.add(first);
        do {
            result.add(iterator.next());
        } while (iterator.hasNext());
        return result;
    }
}
