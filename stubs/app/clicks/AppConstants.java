// Stand-in for the Facebook SDK's FacebookSdk.getApplicationContext, renamed: the app's context.
package app.clicks;

import android.content.Context;

import app.core2.OptionsManager;

public final class AppConstants {
    public static final AppConstants INSTANCE = new AppConstants();

    public static Context getContext() {
        return OptionsManager.appContext;
    }
}
