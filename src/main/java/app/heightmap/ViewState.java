/*
 * Mutable holder with no behaviour: Vec3 entries, a FrustumMesh, cell sizes, a min/max range and a
 * scale.
 */
package app.heightmap;

import java.util.Vector;

public final class ViewState {
    public Vector<Vec3>    entries;
    public FrustumMesh     track;
    public float           cellWidth;
    public float           cellHeight;
    public float           rangeMin;
    public float           rangeMax;
    public float           scale;
}
