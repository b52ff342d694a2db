/*
 * Stateless forwarders on a shared singleton, one method per Canvas call or overload, so callers
 * reach these drawing operations through a single class.
 */
package app.text;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.text.MeasuredText;

public final class CanvasHelper {
    public static final CanvasHelper INSTANCE = new CanvasHelper();

    public final void disableCanvasZ(Canvas canvas) {
        canvas.disableZ();
    }

    public final void drawColorWithMode(Canvas canvas, int color, BlendMode mode) {
        canvas.drawColor(color, mode);
    }

    /**
     * The long is a packed ColorLong that can carry a color space, not an ARGB int;
     * drawColorLongWithMode takes the same kind of value.
     */
    public final void drawColorLong(Canvas canvas, long color) {
        canvas.drawColor(color);
    }

    public final void drawColorLongWithMode(Canvas canvas, long color, BlendMode mode) {
        canvas.drawColor(color, mode);
    }

    /**
     * Fills the area between the outer and inner rounded rectangles; the arrays overload takes
     * radii for each corner instead of one x/y pair.
     */
    public final void drawDoubleRoundRectRadii(Canvas canvas, RectF outerRect, float outerRx, float outerRy, RectF innerRect, float innerRx, float innerRy, Paint paint) {
        canvas.drawDoubleRoundRect(outerRect, outerRx, outerRy, innerRect, innerRx, innerRy, paint);
    }

    public final void drawDoubleRoundRectArrays(Canvas canvas, RectF outerRect, float[] outerRadii, RectF innerRect, float[] innerRadii, Paint paint) {
        canvas.drawDoubleRoundRect(outerRect, outerRadii, innerRect, innerRadii, paint);
    }

    public final void drawRenderNode(Canvas canvas, RenderNode node) {
        canvas.drawRenderNode(node);
    }

    /**
     * start to end is the run that is drawn, the wider context range is used for shaping, and
     * isRtl gives the run's direction.
     */
    public final void drawTextRunCanvas(Canvas canvas, MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    public final void enableCanvasZ(Canvas canvas) {
        canvas.enableZ();
    }
}
