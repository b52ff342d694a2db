// Stand-in for AppCompat's ActionBar, renamed by R8 (D = setDisplayHomeAsUpEnabled, E = setDisplayOptions); the same wrapper as ActionBarHelper over the platform's ActionBar.
package app.core;

import android.app.ActionBar;

public class N_2 extends ActionBarHelper {
    // R8's decor toolbar (ToolbarWidgetWrapper) over the same bar
    public final p.X0_2 f;

    public N_2(ActionBar bar) {
        super(bar);
        f = new p.X0_2(bar);
    }

    public final void D(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public final void E(int options, int mask) {
        setDisplayOptions(options, mask);
        f.b = bar.getDisplayOptions();
    }
}
