// Stand-in for osmdroid's CacheManager tile pre-loader state, filed under an invented name.
package ads;

import java.util.ArrayList;

public class RequestBuilder {
    public final Object lock = new org.osmdroid.util.i_2();
    public final Object tileIterator = new org.osmdroid.util.h();
    public final Object tileCache = new tilecache.TileMemoryCache();
    public final ArrayList providers = new ArrayList();
}
