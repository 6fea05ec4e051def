/*
 * Requests notifications for the range mFrom..mTo and posts the array under message 1151. A null
 * response or any exception sends 1092, and exceptions are also logged.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.notifications.Notification;
import ru.valvonex.tools.EventBus;

public final class LoaderNotifications implements Runnable {
    private final int mFrom;
    private final int mTo;
    private final int mAppVersion;

    public LoaderNotifications(final int appVersion, final int from, final int to) {
        mAppVersion = appVersion;
        mFrom = from;
        mTo = to;
    }

    @Override
    public void run() {
        try {
            final Notification[] notifications = Requester.getNotifications(mAppVersion, mFrom, mTo);
            // Only null counts as failure, so an empty array is still posted as a result.
            if (notifications != null) {
                EventBus.getInst().sendViewMessage(1151, notifications);
            } else {
                EventBus.getInst().sendViewMessage(1092);
            }
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
