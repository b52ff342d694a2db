// Stand-in for AppCompat's AppCompatActivity under the readable name the app's screens use: a platform Activity whose action bar comes wrapped (ActionBarHelper over android.app.ActionBar).
package app.core;

import android.app.ActionBar;
import android.app.Activity;

public class BaseActivity extends androidx.fragment.app.FragmentActivity {
    private N_2 actionBarHelper;

    /** The wrapped action bar, or null when the window has none (as getSupportActionBar). */
    public N_2 getSupportActionBar() {
        ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBarHelper == null || actionBarHelper.bar != bar) {
            actionBarHelper = new N_2(bar);
        }
        return actionBarHelper;
    }

    public ActionBarHelper getActionBarHelper() {
        return getSupportActionBar();
    }

    /** As with AppCompatActivity, Kotlin callers use the found view directly (not as nullable). */
    @Override
    public <T extends android.view.View> @org.jetbrains.annotations.NotNull T findViewById(int id) {
        return super.findViewById(id);
    }
}
