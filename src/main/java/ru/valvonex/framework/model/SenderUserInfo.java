/*
 * Sends the current user's Android ID and push token to the server when a user exists. If the call
 * throws, it logs the error and posts view message 1092. With no user it only logs.
 */
package ru.valvonex.framework.model;

import android.provider.Settings;

import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;

public final class SenderUserInfo implements Runnable {

    private final int mAppVersion;

    public SenderUserInfo(int applVersion) {
        mAppVersion = applVersion;
    }

    @Override
    public void run() {

        User user = UserController.getInstance().getCurrentUser();
        if (user == null) {
            L.dTag("Auth", "Start saveUserInfo; user is null");
        } else {
            L.dTag("Auth", "Start saveUserInfo; user is not null");
            // The content resolver comes from the context held by EventBus, so EventBus must
            // already have a context.
            String androidId = Settings.Secure.getString(EventBus.getInst().mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                Requester.saveUserInfo(mAppVersion, androidId, GcmHelper.getToken());
            } catch (Exception e) {
                L.e(e);
                EventBus.getInst().sendViewMessage(1092);
            }
        }
    }
}
