// Stand-in for RecyclerView's FastScroller, renamed.
package scroll;

import android.animation.ValueAnimator;

public class ScrollbarController {
    public int animationState;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
}
