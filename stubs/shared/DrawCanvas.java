// Stand-in for Compose's Canvas, renamed by R8; hands on to android.graphics.Canvas.
package shared;

public class DrawCanvas {
    public final android.graphics.Canvas canvas;

    public DrawCanvas(android.graphics.Canvas canvas) {
        this.canvas = canvas;
    }
}
