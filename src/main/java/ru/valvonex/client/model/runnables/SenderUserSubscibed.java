/*
 * Saves the current user's push-subscription choice on the server, keyed by the device's
 * ANDROID_ID, and mirrors it locally only when the server reports success. With no current user it
 * returns without sending anything.
 */
package ru.valvonex.client.model.runnables;

import android.provider.Settings;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class SenderUserSubscibed implements Runnable {
    private final boolean mSubscribed;

    public SenderUserSubscibed(boolean subscribed) {
        mSubscribed = subscribed;
    }

    @Override
    public void run() {
        User user = UserController.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        final String android_id = Settings.Secure.getString(Presenter.getInst().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // When result is true, the local user flag, the push setting and the stored user
            // settings are updated. View message 1186 then reports the result either way.
            final boolean result = BaseRequester.saveUserInfo(android_id, mSubscribed);
            if (result) {
                user.subscribed = mSubscribed;
                GcmHelper.setPushEnabled(mSubscribed);
                UserController.getInstance().saveUpdatedUserSettings(user);
            }
            Presenter.getInst().sendViewMessage(1186, result);
        } catch (Exception e) {
            L.e(e);
            Presenter.getInst().sendViewMessage(1186, false);
            Presenter.getInst().sendViewMessage(1092);
        }
    }
}
