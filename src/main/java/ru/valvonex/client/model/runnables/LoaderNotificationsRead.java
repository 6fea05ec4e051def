/*
 * Marks the given notification ids of one subsite as read on the server.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.EventBus;

public final class LoaderNotificationsRead implements Runnable {

    private final int mAppVersion;
    private final int mSubsiteId;
    private final Iterable<String> mIds;

    public LoaderNotificationsRead(final int appVersion, final int subsite_id, final Iterable<String> ids) {

        mAppVersion = appVersion;
        mSubsiteId = subsite_id;
        mIds = ids;
    }

    @Override
    public final void run() {
        try {
            // Success posts nothing. Any exception is logged and sends message 1092.
            Requester.readNotifications(mAppVersion, mSubsiteId, mIds);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
