/*
 * Adapts a two-argument function to Layout.TextInclusionStrategy for TextRangeHelper's rectangle
 * queries.
 */
package app.text;

import android.graphics.RectF;
import android.text.Layout;

import functions.BinaryFunction;

public final class SegmentInclusionStrategy implements Layout.TextInclusionStrategy {
    public final BinaryFunction delegate;

    public SegmentInclusionStrategy(BinaryFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isSegmentInside(RectF segmentArea, RectF area) {
        // The delegate must return a non-null Boolean, because a null fails on unboxing.
        return (Boolean)delegate.apply(segmentArea, area);
    }
}
