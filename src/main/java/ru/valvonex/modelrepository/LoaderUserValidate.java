/*
 * Runnable that requests validation info for a login. It sends the required login type, if any, as
 * its enum name in lower case, and turns the outcome into a view message. Info that arrives is
 * posted as 6229. A null result posts 3201 when the error container holds CAPTCHA, and otherwise
 * 6230 with the container. Any exception is logged and posted as 1092.
 */
package ru.valvonex.modelrepository;

import java.util.Locale;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.requester.RequesterUser;
import ru.valvonex.models.user.UserValidateInfo;
import ru.valvonex.models.user.ValidateLoginData;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public class LoaderUserValidate implements Runnable {

    public final RequestRetrier.MapiErrorContainer mErrorContainer;
    public final int mAppVersion;
    public final ValidateLoginData mValidateLoginData;

    public LoaderUserValidate(int appVersion, ValidateLoginData validateLoginData) {
        mAppVersion = appVersion;

        // Each loader gets its own error container, which the request fills and run reads after a
        // null result.
        mErrorContainer = new RequestRetrier.MapiErrorContainer();
        Assert.assertNotNull(validateLoginData);
        mValidateLoginData = validateLoginData;
    }

    @Override
    public void run() {
        try {
            UserValidateInfo userInfo = RequesterUser.loadUserValidateInfo(mAppVersion, mValidateLoginData.mLogin,
                    mValidateLoginData.mRequiredLoginType == null ? null : mValidateLoginData.mRequiredLoginType.name().toLowerCase(Locale.US), mErrorContainer);
            if (userInfo != null) {
                EventBus.sInstance.sendViewMessage(6229, 0, 0, userInfo);
            } else {
                if (mErrorContainer.mError == RequestRetrier.MapiError.CAPTCHA) {
                    EventBus.sInstance.sendViewMessage(3201);
                } else {
                    EventBus.sInstance.sendViewMessage(6230, 0, 0, mErrorContainer);
                }
            }
        } catch (Exception exc) {
            L.e(exc);
            EventBus.sInstance.sendViewMessage(1092);
        }
    }
}
