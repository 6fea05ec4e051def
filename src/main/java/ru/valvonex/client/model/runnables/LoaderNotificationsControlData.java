/*
 * Loads the notification control settings and posts them to the view as message 3012, or message
 * 1092 on any failure.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.notificationscontrol.NotificationsControlData;
import ru.valvonex.tools.EventBus;

public final class LoaderNotificationsControlData implements Runnable {

    private final int mAppVersion;

    public LoaderNotificationsControlData(final int appVersion) {

        mAppVersion = appVersion;
    }

    @Override
    public final void run() {
        try {
            final NotificationsControlData[] data = Requester.loadNotificationsControlData(mAppVersion);
            // The array is passed on exactly as returned, without a null check.
            EventBus.getInst().sendViewMessage(3012, data);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
