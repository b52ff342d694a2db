/*
 * Measures one fixed text, paint and direction lazily and memoizes the results. getMetrics runs
 * the boring-layout measurement once, and getDesiredWidth builds on it, falling back to a full
 * measurement when the text is not boring. The paint is held by reference, so changes to it after
 * the first call are not reflected.
 */
package app.text;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import app.route.ui.RouteUtils;
import spans.LinkSpan;
import spans.StyleSpan;

public final class TextMetricsCache {

    public final CharSequence text;
    public final int textDirection;
    public final TextPaint paint;
    public BoringLayout.Metrics metrics;
    /**
     * Kept separate from metrics so that a null result is cached too.
     */
    public boolean metricsComputed;
    public float cachedLetterWidth;
    public float cachedWidth;

    public TextMetricsCache(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        // NaN marks a width that has not been computed yet.
        this.cachedWidth = Float.NaN;
        this.cachedLetterWidth = Float.NaN;
    }

    public BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic textDirectionHeuristic = ContextUtils.getTextDirectionHeuristic(this.textDirection);
            int sdkVersion = Build.VERSION.SDK_INT;
            // SDK 33 and above measure through BoringLayoutCompat, and older versions through
            // BoringLayoutLegacy.
            this.metrics = sdkVersion >= 33
                ? BoringLayoutCompat.measureBoring(this.text, this.paint, textDirectionHeuristic)
                : BoringLayoutLegacy.measureBoring(this.text, this.paint, textDirectionHeuristic);
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    public float getDesiredWidth() {
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }

        BoringLayout.Metrics metrics = this.getMetrics();
        // -1 stands for no boring metrics and forces the measuring fallback below.
        float width = metrics != null ? metrics.width : -1;
        TextPaint paint = this.paint;
        CharSequence text = this.text;

        if (width < 0) {
            // Rounded up to whole pixels, so a measured 12.3 becomes 13.
            width = (float)Math.ceil((double)Layout.getDesiredWidth(text, 0, text.length(), paint));
        }

        // Half a pixel is added for non-empty text with these spans or with letter spacing
        if (width != 0.0f) {
            boolean hasLinkOrBold;
            if (text instanceof Spanned && (
                RouteUtils.hasSpan((Spanned)text, LinkSpan.class)
                    || RouteUtils.hasSpan((Spanned)text, StyleSpan.class)
            )) {
                hasLinkOrBold = true;
            } else {
                hasLinkOrBold = false;
            }
            // For example, a width of 13 with a StyleSpan becomes 13.5, while a zero width is
            // never padded.
            if (hasLinkOrBold || paint.getLetterSpacing() != 0.0f) {
                width += 0.5f;
            }
        }
        this.cachedWidth = width;
        return width;
    }
}
