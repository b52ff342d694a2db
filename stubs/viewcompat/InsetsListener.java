// Stand-in for AndroidX OnApplyWindowInsetsListener under a readable name; only the members the app calls.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);
}
