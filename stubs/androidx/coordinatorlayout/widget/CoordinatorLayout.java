// Stand-in for AndroidX CoordinatorLayout (not served): a platform FrameLayout with its last insets (J) and draw flag (K); only the members the app calls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public viewcompat.InsetsCompat J;
    public boolean K;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
