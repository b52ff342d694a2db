// Stand-in for osmdroid's ITileSource, renamed.
package tilesource;

public class TileSource {
}
