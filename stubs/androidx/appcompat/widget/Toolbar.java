// Stand-in for AndroidX AppCompat's Toolbar (not served): the platform Toolbar; when it stands for an activity's action bar, titles go to that bar.
package androidx.appcompat.widget;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public ActionBar bar;
    /** the menu view (R8 name w) */
    public ActionMenuView w;
    /** the expanded action view presenter (R8 name k0) */
    public presenters.ExpandedItemPresenter k0;
    /** the menu host helper (R8 name f0) */
    public final menuhost.MenuHost f0 = new menuhost.MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        super.setSubtitle(subtitle);
        if (bar != null) {
            bar.setSubtitle(subtitle);
        }
    }
}
