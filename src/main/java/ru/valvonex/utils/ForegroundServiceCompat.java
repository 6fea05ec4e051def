package ru.valvonex.utils;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * The API 34 form of startForeground that the download service's start runs (IntArgumentRunnable
 * kind 11): the service type is the dataSync one the manifest declares for it.
 */
public final class ForegroundServiceCompat {
    private ForegroundServiceCompat() {
    }

    public static void startDataSync(Service service, int notificationId, Notification notification) {
        service.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
