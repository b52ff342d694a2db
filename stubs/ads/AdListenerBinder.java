// Stand-in for Play services ads' IAdListener, renamed.
package ads;

import android.os.RemoteException;

public class AdListenerBinder {
    public void onAdFailedToLoad(int code) throws RemoteException {
    }
}
