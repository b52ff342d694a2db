// Stand-in for ConstraintLayout's ConstraintWidget, renamed by R8: the sizes and behaviours the measurer reads and sets.
package layout;

public class Widget {
    // FIXED, WRAP_CONTENT, MATCH_PARENT, MATCH_CONSTRAINT (3)
    public final int[] dimensionBehaviors = new int[2];
    public final int[] resolvedMatchDefaults = new int[2];
    public float dimensionRatio = 0.0f;
    public boolean hasBaseline = false;
    public int baselineDistance = 0;
    public int width = 0;
    public int height = 0;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int distance) {
        this.baselineDistance = distance;
        hasBaseline = distance > 0;
    }
}
