package app.text;

import android.text.StaticLayout;

/**
 * Creates StaticLayout instances from layout parameters.
 */
public interface LayoutFactory {
    /**
     * defaultValue is the result to report when the layout's setting cannot be read.
     */
    public boolean isLineSpacingFromFallbacks(StaticLayout staticLayout, boolean defaultValue);

    public StaticLayout create(SocialMenuItem params);
}
