// Stand-in for an AppCompat animated drawable, renamed: a plain colour drawable.
package drawable;

import android.graphics.drawable.ColorDrawable;

public class AnimatedDrawable extends ColorDrawable {
    public void refresh(boolean restart) {
    }
}
