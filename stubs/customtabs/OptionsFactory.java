// Stand-in for androidx.browser's ActivityOptions helper: plain platform options.
package customtabs;

import android.app.ActivityOptions;

public class OptionsFactory {
    public static ActivityOptions create() {
        return ActivityOptions.makeBasic();
    }
}
