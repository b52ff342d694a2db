package app.context;

import android.content.Context;

import com.twitter.sdk.android.core.identity.a_2;

import app.account.AccountResult;

/**
 * Holds the application context and what is made from it: the location manager and listener of
 * the GPS in GUI mode, the signature generator of the server requests and the device account.
 */
public final class AppContextHolder {
    public Object context;
    public Object locationManager;
    public Object gpsListener;
    public Object generator;
    public Object accountResult;

    public AppContextHolder() {
    }

    public AppContextHolder(Context context) {
        this.context = context;
        this.generator = new a_2(context);
        this.accountResult = new AccountResult(context);
    }
}
