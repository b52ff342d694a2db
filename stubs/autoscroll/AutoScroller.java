// Stand-in for AndroidX ListViewAutoScrollHelper, renamed.
package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Scroll state whose shouldScroll always answers false.
 */
public class AutoScroller {
    public boolean running, needsReset, needsCancel;
    public final RampScroller scroller = new RampScroller();
    public View target;
    public ListView listView;

    public boolean shouldScroll() {
        return false;
    }
}
