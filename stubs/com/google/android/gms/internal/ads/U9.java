// Stand-in for a Play services ads callback, renamed by R8 (J1 = onComplete).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public class U9 {
    public void J1(List results) throws RemoteException {
    }
}
