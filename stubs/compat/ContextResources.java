// Stand-in for AndroidX's ContextCompat colour getters under a readable name; hands on to the platform Context.
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ContextResources {
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
