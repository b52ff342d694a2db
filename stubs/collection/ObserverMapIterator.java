// Stand-in for AndroidX arch SafeIterableMap's iterator, renamed.
package collection;

import java.util.Iterator;

public class ObserverMapIterator implements Iterator {
    private final Iterator inner;

    public ObserverMapIterator(Iterator inner) {
        this.inner = inner;
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        // The wrapped LinkedHashMap iterator is fail-fast, unlike SafeIterableMap's, which
        // tolerates removals made while a walk is under way.
        return inner.next();
    }
}
