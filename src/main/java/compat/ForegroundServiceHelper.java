package compat;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * Android 14 start of a foreground service: the service type must be given with the notification.
 */
public final class ForegroundServiceHelper {

    public static void startForeground(Service service, Notification notification) {
        service.startForeground(111, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    public static void startForeground(Service service, int id, Notification notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
