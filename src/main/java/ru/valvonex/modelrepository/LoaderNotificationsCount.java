/*
 * Fetches the notification counter and posts it under message 1154, passing a null result through
 * unchanged.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.notifications.NotificationsCount;
import ru.valvonex.tools.EventBus;

public final class LoaderNotificationsCount implements Runnable {
    private final int mAppVersion;

    public LoaderNotificationsCount(final int appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public void run() {
        try {
            final NotificationsCount result = Requester.getNotificationsCount(mAppVersion);
            EventBus.getInst().sendViewMessage(1154, result);
        } catch (Exception e) {
            // This failure message carries an extra false argument, unlike the other loaders here
            // that send 1092 with no arguments.
            EventBus.getInst().sendViewMessage(1092, false);
            L.e(e);
        }
    }
}
