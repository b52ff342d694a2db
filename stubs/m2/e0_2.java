// Stand-in for AndroidX LruCache, renamed by R8 (f = get, j = put, l = sizeOf); hands on to the platform's android.util.LruCache.
package m2;

import android.util.LruCache;

public class e0_2 extends LruCache {
    public e0_2(int maxSize) {
        super(maxSize);
    }

    public final Object f(Object key) {
        return get(key);
    }

    public final Object j(Object key, Object value) {
        return put(key, value);
    }

    public int l(Object key, Object value) {
        return 1;
    }

    @Override
    protected final int sizeOf(Object key, Object value) {
        return l(key, value);
    }
}
