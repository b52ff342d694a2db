package app.gallery;

import android.os.IBinder;

/**
 * Holds the binder passed in; asBinder returns it unchanged.
 */
public final class FlagProviderProxy implements FlagProvider {
    public final IBinder binder;

    public FlagProviderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

}
