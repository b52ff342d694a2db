/*
 * Three unrelated static forwarders: an audio stream's minimum volume, the StaticLayout fallback
 * line-spacing flag reached through LineSpacingCompat, and a window's display-cutout mode field.
 */
package app.text;

import android.media.AudioManager;
import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class VolumeLayoutCompat {
    public static int getMinVolume(AudioManager am) {
        return am.getStreamMinVolume(3);
    }

    public static final void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean value) {
        builder.setUseLineSpacingFromFallbacks(value);
    }

    public static final void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
