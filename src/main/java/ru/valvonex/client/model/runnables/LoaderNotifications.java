/*
 * Requests the notifications in the range from..to and posts the array to the view as message
 * 1151.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.notifications.Notification;
import ru.valvonex.tools.EventBus;

public final class LoaderNotifications implements Runnable {

    private final int mAppVersion;
    private final int mFrom;
    private final int mTo;

    public LoaderNotifications(final int appVersion, final int from, final int to) {

        mAppVersion = appVersion;
        mFrom = from;
        mTo = to;
    }

    @Override
    public final void run() {
        try {
            final Notification[] notifications = Requester.getNotifications(mAppVersion, mFrom, mTo);
            EventBus.getInst().sendViewMessage(1151, notifications);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
