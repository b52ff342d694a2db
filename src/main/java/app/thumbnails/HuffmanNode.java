package app.thumbnails;

/**
 * Thumbnail settings shared by a gallery adapter's cells: the target size in pixels and the bitmap
 * cache keyed by file path.
 */
public final class HuffmanNode {
    public final int kind;
    public int width;
    public int height;
    public Object cache;

    public HuffmanNode(int kind, byte unused) {
        this.kind = kind;
    }
}
