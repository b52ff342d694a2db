// Stand-in for Kotlin's collection helpers (plus, joinToString), renamed by R8.
package collections;

import java.util.ArrayList;
import java.util.Collection;

public final class SingletonList {
    public static ArrayList plusAll(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }

    public static ArrayList plusElement(Collection list, Object element) {
        ArrayList result = new ArrayList(list);
        result.add(element);
        return result;
    }

    /** joinToString$default with the separator given and the other parts left at their defaults. */
    public static String joinToString(Iterable elements, String separator, String prefix, String postfix, Object transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object element : elements) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(element);
            first = false;
        }
        builder.append(postfix == null ? "" : postfix);
        return builder.toString();
    }
}
