/*
 * Passes the fallback line-spacing flag to VolumeLayoutCompat, which sets it on the builder.
 */
package app.text;

import android.text.StaticLayout;

public abstract class LineSpacingCompat {
    public static final void setLineSpacingFallbacks(StaticLayout.Builder builder, boolean value) {
        VolumeLayoutCompat.setUseLineSpacingFromFallbacks(builder, value);
    }
}
