// Stand-in for ConstraintLayout's BasicMeasure.Measure, renamed by R8.
package measure;

public class MeasureRequest {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean needsSolverPass;
    public int measureStrategy;
}
