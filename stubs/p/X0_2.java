// Stand-in for AppCompat's ToolbarWidgetWrapper, renamed by R8 (a = toolbar, b = display options, g = title set, h = title, i = subtitle);
// wraps the activity's platform ActionBar.
package p;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

public class X0_2 {
    public final Toolbar a;
    public int b;
    public boolean g;
    public CharSequence h;
    public CharSequence i;

    public X0_2(ActionBar bar) {
        a = new Toolbar(bar.getThemedContext());
        a.bar = bar;
        b = bar.getDisplayOptions();
    }
}
