// Stand-in for AndroidX arch SafeIterableMap, renamed: an insertion-ordered map of observers.
package collection;

import java.util.LinkedHashMap;

public class ObserverMap {
    public final LinkedHashMap map = new LinkedHashMap();

    public ObserverMapIterator iterator() {
        return new ObserverMapIterator(map.entrySet().iterator());
    }
}
