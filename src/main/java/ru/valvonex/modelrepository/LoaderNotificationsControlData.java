/*
 * Loads notification control settings and posts them under message 3012. A null result is posted
 * as is, without a check. Any exception sends 1092 and is logged.
 */
package ru.valvonex.modelrepository;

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
    public void run() {
        try {
            final NotificationsControlData[] result = Requester.loadNotificationsControlData(mAppVersion);
            EventBus.getInst().sendViewMessage(3012, result);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
