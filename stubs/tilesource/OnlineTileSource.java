// Stand-in for osmdroid's OnlineTileSourceBase, renamed; policy.flags 2 forbids bulk download.
package tilesource;

public class OnlineTileSource extends TileSource {
    public static class Policy {
        public int flags;
    }

    public final Policy policy = new Policy();
}
