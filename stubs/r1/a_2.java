// Stand-in for AndroidX ContextCompat, renamed by R8 (b = getDrawable); hands on to the platform's Context.getDrawable.
package r1;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
