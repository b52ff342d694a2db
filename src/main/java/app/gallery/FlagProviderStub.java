/*
 * Turns a binder into a flag provider. A same-process object registered under the flag-provider
 * descriptor is returned as is, and any other binder is wrapped in the default-returning proxy.
 */
package app.gallery;

import app.ipc.BinderBase;

import android.os.IBinder;
import android.os.IInterface;

public abstract class FlagProviderStub extends BinderBase implements FlagProvider {
    public static FlagProvider asInterface(IBinder iBinder) {
        if (iBinder == null) return null;
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        return (queryLocalInterface instanceof FlagProvider)
            ? (FlagProvider) queryLocalInterface
            : new FlagProviderProxy(iBinder);
    }
}
