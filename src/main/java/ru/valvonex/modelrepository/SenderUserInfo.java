/*
 * Runnable that uploads user info to the server: the app version, the device's Settings.Secure
 * android_id and the given token. It does this only when a current user exists. With no user it
 * logs and returns without a request.
 */
package ru.valvonex.modelrepository;

import android.provider.Settings;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;

public final class SenderUserInfo implements Runnable {
    private final int mAppVersion;
    private final String mGcmToken;

    public SenderUserInfo(int appVersion, String gcmToken) {
        mAppVersion = appVersion;
        mGcmToken = gcmToken;
    }

    @Override
    public final void run() {
        final User user = UserControllerImpl.getInstance().getCurrentUser();
        if (user == null) {
            L.dTag("Auth", "Start saveUserInfo; user is null");
            return;
        }
        L.dTag("Auth", "Start saveUserInfo; user session: " + user.getSession());
        // The content resolver comes from the EventBus context. This call sits outside the try, so
        // a failure here ends run with the exception instead of posting 1092.
        final String androidId = Settings.Secure.getString(EventBus.getInst().mContext.getContentResolver(), "android_id");

        try {
            Requester.saveUserInfo(mAppVersion, androidId, mGcmToken);
        } catch (Exception e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
        }
    }
}
