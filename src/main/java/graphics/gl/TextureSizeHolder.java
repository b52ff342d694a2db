/*
 * Reads the GL driver's maximum texture size once, at class load, and keeps it, raised to at least
 * 2048, as a square texture config.
 */
package graphics.gl;

import android.opengl.GLES10;

import app.settings.TextureConfig;

public abstract class TextureSizeHolder {
    public static final TextureConfig config;

    static {
        int[] iArr = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, iArr, 0);
        int max = Math.max(iArr[0], 2048);
        config = new TextureConfig(max, max, 6, (byte) 0);
    }
}
