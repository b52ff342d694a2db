package util;

import java.util.List;

/** List helper for track points. */
public final class PathUtils {
    /** The n-th element counted from the end: 1 gives the last one. */
    public static Object fromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
