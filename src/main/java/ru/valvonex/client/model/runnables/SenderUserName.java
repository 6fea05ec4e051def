/*
 * Saves a new user name on the server for the current device, and only after the server accepts it
 * stores the name locally as the current user's first name. With no current user nothing is sent.
 * Any exception is logged and reported through view message 1092, while a false result is silent.
 */
package ru.valvonex.client.model.runnables;

import android.provider.Settings;

import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class SenderUserName implements Runnable
{
    private final int mAppVersion;
    private final String mUserName;

    public SenderUserName(final int appVersion, final String userName)
    {
        mAppVersion = appVersion;
        mUserName = userName;
    }

    @Override
    public void run()
    {
        final User user = UserController.getInstance().getCurrentUser();
        if (user != null)
        {
	        // The device id passed to the server is the Android secure ANDROID_ID setting.
	        final String currentDeviceId = Settings.Secure.getString(Presenter.getInst().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            try
            {
                final boolean result = BaseRequester.saveUserInfo(mAppVersion, currentDeviceId, mUserName);
                if (result)
                {
                    user.firstname = mUserName;
                    // The local copy changes only after the server has accepted the name.
                    UserController.getInstance().saveUpdatedUserSettings(user);
                }
            }
            catch (Exception e)
            {
                L.e(e);
                Presenter.getInst().sendViewMessage(1092);
            }
        }
    }
}
