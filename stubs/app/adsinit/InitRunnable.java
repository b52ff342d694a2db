// Stand-in for Google Mobile Ads' background initialisation runnable; hands on to AdsSettingManager.startInitialization.
package app.adsinit;

import android.content.Context;

public class InitRunnable implements Runnable {
    public final AdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitRunnable(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
