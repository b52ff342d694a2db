// Stand-in for Play services Maps' TileProvider wrapper: the app's tile provider it asks for tiles.
package mapsmodel;

public class MapTileSource {
    public final Object provider;

    public MapTileSource(Object provider) {
        this.provider = provider;
    }
}
