/*
 * Builds a StaticLayout with StaticLayout.Builder from a SocialMenuItem's fields, routing each
 * option through small setter helpers. Justification, fallback line spacing and line-break
 * configuration are added only on the SDK levels that gate them.
 */
package app.text;

import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.android.gms.internal.ads.GH;

import textlayout.StaticLayoutSetters;

public final class LayoutFactoryApi23 implements LayoutFactory {
    @Override
    public final boolean isLineSpacingFromFallbacks(StaticLayout staticLayout, boolean defaultValue) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // SDK 33 and above read the flag from the layout, SDK 28 to 32 return the caller's default
        // unchanged, and below 28 the result is false. For example, SDK 30 with a default of true
        // returns true.
        if (sdkVersion >= 33) {
            defaultValue = LineBreakCompat.isFallbackLineSpacingEnabled(staticLayout);
        } else if (sdkVersion < 28) {
            defaultValue = false;
        }
        return defaultValue;
    }

    @Override
    public StaticLayout create(SocialMenuItem params) {
        CharSequence text = params.text;
        TextPaint textPaint = params.paint;
        int width = params.width;
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, params.start, params.end, textPaint, width);
        GH.r(builder, params.textDirection);
        StaticLayoutSetters.setAlignment(builder, params.alignment);
        StaticLayoutSetters.setMaxLines(builder, params.maxLines);
        StaticLayoutSetters.setEllipsize(builder, params.ellipsize);
        StaticLayoutSetters.setEllipsizedWidth(builder, params.ellipsizedWidth);
        // Extra spacing is passed before the multiplier here, the reverse of the order used by the
        // legacy constructor call.
        StaticLayoutSetters.setLineSpacing(builder, params.lineSpacingExtra, params.lineSpacingMultiplier);
        PlatformCompat.setIncludePad(builder, params.includePadding);
        PlatformCompat.setBreakStrategy(builder, params.breakStrategy);
        StaticLayoutSetters.setHyphenationFrequency(builder, params.hyphenationFrequency);
        StaticLayoutSetters.setIndents(builder, params.leftIndents, params.rightIndents);
        int sdkVersion = Build.VERSION.SDK_INT;
        // Each optional setting is applied only at or above the SDK level tested, so older devices
        // never reach those builder methods.
        if (sdkVersion >= 26) {
            JustificationCompat.setJustification(builder, params.justificationMode);
        }
        if (sdkVersion >= 28) {
            LineSpacingCompat.setLineSpacingFallbacks(builder, params.useFallbackLineSpacing);
        }
        if (sdkVersion >= 33) {
            LineBreakCompat.setLineBreakConfig(builder, params.lineBreakStyle, params.lineBreakWordStyle);
        }
        return builder.build();
    }
}
