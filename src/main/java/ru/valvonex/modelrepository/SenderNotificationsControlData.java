/*
 * Runnable that sends one notifications-control setting (message category, delivery category and
 * state) for an app version. On any failure it logs the error and posts view message 1092. On
 * success it posts nothing.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.notificationscontrol.NotificationsControlUserData;
import ru.valvonex.tools.EventBus;

public final class SenderNotificationsControlData implements Runnable {
    private final int mAppVersion;
    private final NotificationsControlUserData mData;

    public SenderNotificationsControlData(int appVersion, NotificationsControlUserData data) {
        mAppVersion = appVersion;
        mData = data;
    }

    @Override
    public final void run() {
        try {
            // A null mData throws NullPointerException here, and the catch turns it into the same
            // 1092 failure message.
            Requester.sendNotificationsControlData(mAppVersion, mData.messageCategoryId, mData.deliveryCategoryId, mData.state);
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
