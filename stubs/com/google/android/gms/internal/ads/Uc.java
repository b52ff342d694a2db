// Stand-in for a Play services ads callback, renamed by R8 (D = onFailure).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class Uc {
    public void D(int code) throws RemoteException {
    }
}
