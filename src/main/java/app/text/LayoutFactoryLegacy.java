/*
 * Creates a StaticLayout without the builder API. Once per process it looks up the public
 * 13-argument StaticLayout constructor, which also takes a text direction heuristic and a line
 * limit, and then calls it reflectively. If that fails, it falls back to the 11-argument
 * constructor, which drops textDirection and maxLines. The lookup result and its done flag are
 * static fields shared by every instance.
 */
package app.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class LayoutFactoryLegacy implements LayoutFactory {
    @Override
    public final boolean isLineSpacingFromFallbacks(StaticLayout layout, boolean defaultValue) {
        // Always false; the default is ignored.
        return false;
    }

    public static Constructor staticLayoutConstructor;
    /**
     * Set before the lookup runs, so a failed lookup is never retried and later calls go straight
     * to the fallback.
     */
    public static boolean constructorLookedUp;

    @Override
    public StaticLayout create(SocialMenuItem params) {
        Constructor constructor;
        if (constructorLookedUp) {
            constructor = staticLayoutConstructor;
        } else {
            constructorLookedUp = true;
            try {
                // The argument types must match the constructor exactly and in this order, or
                // getConstructor throws NoSuchMethodException.
                staticLayoutConstructor = StaticLayout.class.getConstructor(
                    CharSequence.class,
                    int.class,
                    int.class,
                    TextPaint.class,
                    int.class,
                    Layout.Alignment.class,
                    TextDirectionHeuristic.class,
                    float.class,
                    float.class,
                    boolean.class,
                    TextUtils.TruncateAt.class,
                    int.class,
                    int.class
                );
            } catch (NoSuchMethodException e) {
                staticLayoutConstructor = null;
                Log.e("StaticLayoutFactory", "unable to collect necessary constructor.");
            }
            constructor = staticLayoutConstructor;
        }

        StaticLayout layout = null;
        try {
            if (constructor != null) {
                layout = (StaticLayout)constructor.newInstance(
                    params.text,
                    params.start,
                    params.end,
                    params.paint,
                    params.width,
                    params.alignment,
                    params.textDirection,
                    params.lineSpacingMultiplier,
                    params.lineSpacingExtra,
                    params.includePadding,
                    params.ellipsize,
                    params.ellipsizedWidth,
                    params.maxLines
                );
            }
        } catch (IllegalAccessException | InstantiationException e) {
            // A failed call clears the cached constructor while constructorLookedUp stays true, so
            // every later call skips reflection.
            staticLayoutConstructor = null;
            Log.e("StaticLayoutFactory", "unable to call constructor");
        } catch (InvocationTargetException e) {
            staticLayoutConstructor = null;
            Log.e("StaticLayoutFactory", "unable to call constructor");
        }
        if (layout != null) {
            return layout;
        }

        // Reached when no constructor was found or the reflective call failed; on this path a
        // maxLines of 2, for example, is not applied.
        return new StaticLayout(
            params.text,
            params.start,
            params.end,
            params.paint,
            params.width,
            params.alignment,
            params.lineSpacingMultiplier,
            params.lineSpacingExtra,
            params.includePadding,
            params.ellipsize,
            params.ellipsizedWidth
        );
    }
}
