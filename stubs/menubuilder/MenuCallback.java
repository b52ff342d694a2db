// Stand-in for AppCompat's MenuBuilder.Callback under a readable name; only the members the app calls.
package menubuilder;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuModeChange(MenuModel menu);

    boolean onMenuItemSelected(MenuModel menu, MenuItem item);
}
