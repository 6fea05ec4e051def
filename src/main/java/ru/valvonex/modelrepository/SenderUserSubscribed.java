/*
 * Runnable that sends the subscription flag with the device android_id and token. When the server
 * accepts it, the flag is copied into the current user and persisted through UserControllerImpl.
 * The boolean outcome is posted to both view and model listeners under message 1187.
 */
package ru.valvonex.modelrepository;

import android.provider.Settings;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;

public final class SenderUserSubscribed implements Runnable {
    private final int mAppVersion;
    private final boolean mSubscribed;
    private final String mGcmToken;

    public SenderUserSubscribed(int appVersion, boolean subscribed, String gcmToken) {
        mAppVersion = appVersion;
        mSubscribed = subscribed;
        mGcmToken = gcmToken;
    }

    @Override
    public final void run() {
        final String androidId = Settings.Secure.getString(EventBus.getInst().mContext.getContentResolver(), "android_id");

        boolean result;
        try {
            result = Requester.saveUserInfo(mAppVersion, androidId, mSubscribed, mGcmToken);
            // The local user changes only on a true result and only if a user is signed in, so a
            // false result leaves the stored settings untouched.
            if (result) {
                final User user = UserControllerImpl.getInstance().getCurrentUser();
                if (user != null) {
                    user.subscribed = mSubscribed;
                    UserControllerImpl.getInstance().saveUpdatedUserSettings(user);
                }
            }
            EventBus.getInst().sendViewMessage(1187, result);
            EventBus.getInst().sendModelMessage(1187, result);
        } catch (Exception e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1187, UserControllerImpl.getInstance().hasActiveSubscription());
            EventBus.getInst().sendViewMessage(1092);
        }
    }
}
