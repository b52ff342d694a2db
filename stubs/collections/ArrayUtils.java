// Stand-in for Kotlin's listOfNotNull(vararg) under a readable name: the non-null elements, in order.
package collections;

import java.util.ArrayList;
import java.util.List;

public final class ArrayUtils {
    public static List toList(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
