// Stand-in for osmdroid's MapTileDownloader, renamed: no network tile source is set.
package tiles;

import java.util.concurrent.atomic.AtomicReference;

public class TileDownloader extends TileModuleProvider {
    public final AtomicReference tileSource = new AtomicReference();
}
