// Stand-in for AndroidX ViewCompat, renamed by R8 (s = setAccessibilityPaneTitle).
package C1;

import android.view.View;

public final class X_2 {
    public static void s(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }
}
