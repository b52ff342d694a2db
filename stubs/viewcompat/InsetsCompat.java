// Stand-in for AndroidX WindowInsetsCompat under a readable name; hands on to android.view.WindowInsets; only the members the app calls.
package viewcompat;

import android.view.WindowInsets;

public class InsetsCompat {
    public final InsetsImpl impl;

    public InsetsCompat(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    public int systemWindowTop() {
        return impl.insets == null ? 0 : impl.insets.getSystemWindowInsetTop();
    }
}
