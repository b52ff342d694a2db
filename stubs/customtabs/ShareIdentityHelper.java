// Stand-in for androidx.browser's share-identity helper (API 34 ActivityOptions.setShareIdentityEnabled).
package customtabs;

import android.app.ActivityOptions;

public class ShareIdentityHelper {
    public static void setShareIdentity(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
