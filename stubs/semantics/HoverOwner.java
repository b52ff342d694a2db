// Stand-in for Compose's AndroidComposeView hover-exit handling, renamed.
package semantics;

import android.view.MotionEvent;

public class HoverOwner {
    public boolean hoverPending;
    public MotionEvent lastHover;

    public void processHoverExit(MotionEvent event) {
        lastHover = null;
    }
}
