// Stand-in for osmdroid's MapTileCache, renamed: tiles by index in memory.
package tilecache;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class TileMemoryCache {
    private final HashMap<Long, Drawable> tiles = new HashMap<Long, Drawable>();

    public synchronized Drawable get(long index) {
        return tiles.get(index);
    }

    public synchronized void put(long index, Drawable drawable) {
        tiles.put(index, drawable);
    }
}
