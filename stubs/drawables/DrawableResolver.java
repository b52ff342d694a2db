// Stand-in for AppCompat's AppCompatResources.getDrawable under a readable name; hands on to Context.getDrawable.
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResolver {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
