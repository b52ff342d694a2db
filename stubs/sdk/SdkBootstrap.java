// Stand-in for the Facebook SDK's FacebookSdk.sdkInitialize, under the invented name the app uses.
package sdk;

import android.content.Context;

public final class SdkBootstrap {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
