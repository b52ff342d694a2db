package app.compat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Starts a service the way the system allows: as a foreground service from API 26 on. */
public final class ServiceStarter {
    public static void startServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
