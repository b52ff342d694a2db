// Stand-in for AndroidX ViewCompat under a readable name: its map of view animators; only the members the app calls.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
