/*
 * Static pass-throughs to LayoutBuilders that create and measure a BoringLayout, plus a direct
 * read of a layout's fallback line-spacing flag.
 */
package app.text;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import textlayout.LayoutBuilders;

public abstract class BoringLayoutCompat {
    public static final BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return LayoutBuilders.createBoringLayout(text, paint, width, align, spacingMult, spacingAdd, metrics, includePad, fallbackLineSpacing, ellipsize, ellipsizedWidth);
    }

    /**
     * TextMetricsCache calls this on SDK 33 and above. A null result there means the text is not
     * boring and triggers a full width measurement.
     */
    public static final BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        return LayoutBuilders.measureBoring(text, paint, textDir);
    }

    public static final boolean isFallbackLineSpacingEnabled(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }
}
