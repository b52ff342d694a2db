// Stand-in for Google Mobile Ads' MobileAdsSettingManager: initialisation is accepted but never completes, no ad service is reached.
package app.adsinit;

import android.content.Context;
import android.os.RemoteException;

public class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing = false;
    public boolean initialized = false;
    public final Service service = new Service();

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    /** Connects to the ads service: there is none. */
    public void connect(Context context) {
    }

    public void startInitialization(Context context) {
    }

    /** The remote ads service interface. */
    public static class Service {
        public void setInitListener(InitStatusListener listener) throws RemoteException {
        }

        public void setAdapterCreator(Object creator) throws RemoteException {
        }
    }
}
