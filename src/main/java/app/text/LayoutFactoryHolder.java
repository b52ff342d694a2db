package app.text;

import android.os.Build;

/**
 * Holds the StaticLayout factory chosen for the running SDK version.
 */
public abstract class LayoutFactoryHolder {

    /**
     * Picked once when the class loads, since the SDK version cannot change at runtime.
     */
    public static final LayoutFactory factory = Build.VERSION.SDK_INT >= 23
        ? new LayoutFactoryApi23()
        : new LayoutFactoryLegacy();
}
