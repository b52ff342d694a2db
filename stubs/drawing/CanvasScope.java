// Stand-in for Compose's CanvasDrawScope, renamed by R8: its drawing parameters (density, direction, canvas, size).
package drawing;

import shared.DrawCanvas;
import units.Direction;
import units.ScreenDensity;

public class CanvasScope {
    public final Params params = new Params();

    public static class Params {
        public ScreenDensity density;
        public Direction direction;
        public DrawCanvas canvas;
        public long size;
    }
}
