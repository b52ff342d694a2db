// Stand-in for osmdroid's MapTileModuleProviderBase, renamed: its loader loads no tile.
package tiles;

import android.graphics.drawable.Drawable;

public class TileModuleProvider {
    public static class TileLoader {
        public Drawable loadTile(long index) throws TileLoadException {
            return null;
        }
    }

    public TileLoader tileLoader() {
        return new TileLoader();
    }
}
