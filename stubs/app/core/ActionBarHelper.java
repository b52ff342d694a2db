// Stand-in for AppCompat's ActionBar under the readable name the app's screens use; hands on to the platform's android.app.ActionBar.
package app.core;

import android.app.ActionBar;

public class ActionBarHelper {
    public final ActionBar bar;

    public ActionBarHelper(ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayOptions(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    /**
     * This alias and the five like it below are not in AppCompat's ActionBar; each only forwards
     * to the matching platform call.
     */
    public void setOptions(int options, int mask) {
        setDisplayOptions(options, mask);
    }

    public void setDisplayFlags(int options, int mask) {
        setDisplayOptions(options, mask);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public void setHomeUpEnabled(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void setHomeEnabled(boolean enabled) {
        setHomeButtonEnabled(enabled);
    }

    public void showHomeButton(boolean enabled) {
        setHomeButtonEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }
}
