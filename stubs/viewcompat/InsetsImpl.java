// Stand-in for AndroidX WindowInsetsCompat.Impl under a readable name; only the members the app calls.
package viewcompat;

import android.view.WindowInsets;

public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets != null && insets.isConsumed();
    }
}
