// Stand-in for ConstraintLayout's ConstraintWidgetContainer, renamed by R8: children, minimum size, measure pass and dependency graph.
package layout;

import java.util.ArrayList;

public class WidgetContainer extends Widget {
    public final ArrayList<Widget> children = new ArrayList<>();
    public int minWidth = 0;
    public int minHeight = 0;
    public int pass = 0;
    public final Graph graph = new Graph();

    /** Lays the children out: nothing to solve without constraints. */
    public void layout() {
    }

    public static class Graph {
        public boolean needsRebuild = false;
    }
}
