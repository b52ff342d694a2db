/*
 * Implements the flag interface over a held binder that it never calls. asBinder returns the
 * binder given at construction, and each getter returns the default value passed in, ignoring the
 * key and the int argument.
 */
package app.gallery;

import android.os.IBinder;

import app.remote.WrappedObject;

public final class FlagProviderProxy implements FlagProvider {
    public final IBinder binder;

    public FlagProviderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    // Without Play services no flag service answers, so every flag keeps the default it is asked with.
    @Override
    public void init(WrappedObject wrapper) {
    }

    @Override
    public boolean getBooleanFlagValue(String str, boolean value, int i) {
        return value;
    }

    @Override
    public int getIntFlagValue(String str, int value, int i) {
        return value;
    }

    @Override
    public long getLongFlagValue(String str, long value, int i) {
        return value;
    }

    @Override
    public String getStringFlagValue(String str, String value, int i) {
        return value;
    }

}
