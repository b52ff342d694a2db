// Stand-in for AndroidX core's TypefaceCompat, renamed: builds no typeface from downloaded fonts.
package graphics;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

public class TypefaceFactory {
    public static final TypefaceFactory IMPL = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        return null;
    }
}
