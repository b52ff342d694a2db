// Stand-in for Play services Maps' TileOverlayOptions.
package mapsmodel;

public class TileOptions {
    public MapTileSource tileSource;
    public float zIndex;
}
