// Stand-in for AppCompat's AppCompatDrawableManager under a readable name; its resource manager hands on to Context.getDrawable.
package widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    public final Resources resources = new Resources();

    public static DrawableManager get() {
        return INSTANCE;
    }

    public static final class Resources {
        public Drawable getDrawable(Context context, int id, boolean failIfNotKnown) {
            return context.getDrawable(id);
        }
    }
}
