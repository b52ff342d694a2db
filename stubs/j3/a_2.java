// Stand-in for the Facebook SDK's click-hook helper, renamed by R8; no SDK, so nothing is hooked.
package j3;

import android.view.View;

public class a_2 {
    public static void b(View view, View root, String activityName) {
    }
}
