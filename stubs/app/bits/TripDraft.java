// Stand-in for Compose runtime's SnapshotIdSet under a readable name: listed ids below base, then two 64-bit masks from base.
package app.bits;

public final class TripDraft {
    public final int[] indices;
    public final long lowMask;
    public final long highMask;
    public final int base;

    public TripDraft(int[] indices, long lowMask, long highMask, int base) {
        this.indices = indices;
        this.lowMask = lowMask;
        this.highMask = highMask;
        this.base = base;
    }
}
