// Stand-in for AndroidX Fragment's end-of-transition callback, renamed.
package fragments;

import android.view.View;
import android.view.ViewGroup;

public class ViewTransitionEnd {
    public static class Effect {
        public boolean completed;

        public void complete() {
            completed = true;
        }
    }

    public ViewGroup container;
    public View view;
    public final Effect effect = new Effect();
}
