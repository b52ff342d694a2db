// Stand-in for ConstraintLayout's BasicMeasure.Measurer, renamed by R8.
package measuring;

import layout.Widget;
import measure.MeasureRequest;

public interface ChildMeasurer {
    void measure(Widget widget, MeasureRequest request);
}
