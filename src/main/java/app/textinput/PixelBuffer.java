package app.textinput;

import android.graphics.Bitmap;

/** Pixel array the map tiles are painted into before they go to the bitmap of the same size. */
public final class PixelBuffer {
    public Object pixels;
    public final int width;
    public final int height;
    public final Object bitmap;

    public PixelBuffer(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.pixels = new int[width * height];
    }
}
