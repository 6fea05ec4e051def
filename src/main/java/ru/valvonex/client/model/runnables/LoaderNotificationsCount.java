/*
 * Fetches the notification count and posts it to the view as message 1154.
 */
package ru.valvonex.client.model.runnables;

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
    public final void run() {
        try {
            final NotificationsCount notificationsCount = Requester.getNotificationsCount(mAppVersion);
            EventBus.getInst().sendViewMessage(1154, notificationsCount);
        } catch (Exception e) {
            // Unlike the other loaders here, this failure message 1092 carries Boolean.FALSE as
            // its payload.
            EventBus.getInst().sendViewMessage(1092, Boolean.FALSE);
            L.e(e);
        }
    }
}
