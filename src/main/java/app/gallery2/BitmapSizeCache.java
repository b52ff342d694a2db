/*
 * Sizes cache entries, for kinds 0 and 2, as bitmap bytes in whole kilobytes; other kinds keep the
 * superclass size.
 */
package app.gallery2;

import android.graphics.Bitmap;

import m2.e0_2;

public final class BitmapSizeCache extends e0_2 {
    // size in kilobytes for kinds 0 and 2
    @Override
    public int l(Object key, Object value) {
        // Division truncates: 4000 row bytes × 300 rows = 1,200,000 bytes gives 1171, and bitmaps
        // under 1 KB weigh 0.
        int kbytes;
        switch (kind) {
            case 0:
                Bitmap bitmap = (Bitmap) value;
                kbytes = (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
                break;
            case 2:
                Bitmap cachedBitmap = (Bitmap) value;
                kbytes = (cachedBitmap.getRowBytes() * cachedBitmap.getHeight()) / 1024;
                break;
            default:
                return super.l(key, value);
        }
        return kbytes;
    }

    public final int kind;

    public BitmapSizeCache(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }
}
