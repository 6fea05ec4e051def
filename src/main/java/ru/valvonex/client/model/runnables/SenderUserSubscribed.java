/*
 * Sends the user's push-subscription choice to the server through Requester, together with the
 * device's Android ID and the GCM token. Only when the server accepts it and a current user exists
 * does it update the user's subscribed flag, save the user settings and switch push on or off
 * locally. Message 1187 carries the outcome, and an exception also posts 1092.
 */
package ru.valvonex.client.model.runnables;

import android.content.Context;
import android.provider.Settings;

import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;

public final class SenderUserSubscribed implements Runnable {

    private final int mAppVersion;
    private final boolean mSubscribed;

    public SenderUserSubscribed(final int appVersion, final boolean subscribed) {
        mAppVersion = appVersion;
        mSubscribed = subscribed;
    }

    @Override
    public final void run() {
        final Context context = EventBus.getInst().mContext;
        final String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            boolean successSendingSubscribedState = Requester.saveUserInfo(mAppVersion, deviceId, mSubscribed, GcmHelper.getToken());
            if (successSendingSubscribedState) {
                final UserController userController = UserController.getInstance();
                final User currentUser = userController.getCurrentUser();
                // With no current user, the server call still counts and 1187 reports true, but no
                // local state changes.
                if (currentUser != null) {
                    currentUser.subscribed = mSubscribed;
                    userController.saveUpdatedUserSettings(currentUser);
                    GcmHelper.setPushEnabled(mSubscribed);
                }
            }
            EventBus.getInst().sendViewMessage(1187, successSendingSubscribedState);
        } catch (final Exception ex) {
            L.e(ex);
            EventBus.getInst().sendViewMessage(1187, false);
            EventBus.getInst().sendViewMessage(1092);
        }
    }
}
