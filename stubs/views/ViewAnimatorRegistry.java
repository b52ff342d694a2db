// Stand-in for AndroidX ViewCompat's animator registry, renamed.
package views;

import java.util.WeakHashMap;

public final class ViewAnimatorRegistry {
    public static final WeakHashMap animators = new WeakHashMap();
}
