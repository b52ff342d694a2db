// Stand-in for AndroidX's ResourcesCompat font loading under a readable name; hands on to Resources.getFont.
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import widgets.FontCallback;

public final class FontResources {
    public static final ThreadLocal<TypedValue> TYPED_VALUES = new ThreadLocal<>();

    /**
     * Unlike AndroidX, value, style, isRequestFromLayoutInflator and isCachedOnly are ignored; the
     * font comes straight from Resources.getFont.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
                                    boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        Typeface typeface;
        try {
            typeface = context.getResources().getFont(id);
        } catch (RuntimeException e) {
            typeface = null;
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onFontRetrieved(typeface);
            } else {
                callback.onFontRetrievalFailed(-3);
            }
        }
        return typeface;
    }
}
