// Stand-in for Kotlin's MutableCollection.addAll(Iterable), renamed by R8.
package collections;

import java.util.Collection;

public final class ListAdditions {
    public static boolean addAll(Collection list, Iterable elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= list.add(element);
        }
        return changed;
    }
}
