// Stand-in for the Facebook SDK's AppEventUtility, renamed by R8 (b = the activity's root view).
package f3;

import android.app.Activity;
import android.view.View;

public class e_2 {
    public static View b(Activity activity) {
        return activity == null || activity.getWindow() == null ? null : activity.getWindow().getDecorView().getRootView();
    }
}
