// Stand-in for Play services Maps' IUiSettingsDelegate proxy; see BaseBinderProxy.
package mapsdelegate;

import android.os.IBinder;

import binder.BaseBinderProxy;

public class UiSettingsDelegateProxy extends BaseBinderProxy {
    public final int kind;

    public UiSettingsDelegateProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
