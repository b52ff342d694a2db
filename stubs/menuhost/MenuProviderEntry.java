// Stand-in for AndroidX MenuHostHelper's provider entry under a readable name; only the members the app calls.
package menuhost;

import android.view.MenuItem;

public class MenuProviderEntry {
    public final Target target;

    public MenuProviderEntry(Target target) {
        this.target = target;
    }

    /** AndroidX MenuProvider */
    public interface Target {
        void onMenuClosed();

        boolean onItemSelected(MenuItem item);
    }
}
