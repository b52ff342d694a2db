/*
 * Finds the range of a layout's text that falls inside a rectangle, choosing how the text is split
 * into segments and wrapping the caller's containment test as the inclusion strategy.
 */
package app.text;

import android.graphics.RectF;
import android.text.SegmentFinder;

import com.google.android.gms.internal.ads.fk;

import compat.ReflectionHelper;
import functions.BinaryFunction;
import segment.SegmentFinderFactory;

public final class TextRangeHelper {
    public static final TextRangeHelper INSTANCE = new TextRangeHelper();

    public final int[] getRectRanges(TextLayoutContext context, RectF rectF, int inclusionStrategy, BinaryFunction containmentFn) {
        SegmentFinder segmentFinder;
        // Strategy 1 builds a finder from fk over the layout text; any other value uses
        // ReflectionHelper, with prepare called before createSegmentFinder.
        if (inclusionStrategy == 1) {
            segmentFinder = SegmentFinderFactory.INSTANCE.create(new fk(context.layout.getText(), 8, context.getFlags()));
        } else {
            ReflectionHelper.prepare();
            segmentFinder = (SegmentFinder)ReflectionHelper.createSegmentFinder(context.layout.getText(), context.paint);
        }
        return context.layout.getRangeForRect(rectF, segmentFinder, new SegmentInclusionStrategy(containmentFn));
    }
}
