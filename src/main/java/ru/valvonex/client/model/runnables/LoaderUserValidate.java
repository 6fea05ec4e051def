/*
 * Requests validation info for a login. It posts 6229 with the info when one is returned, and 6230
 * with the error container when the request returns null; an exception is logged and posts 1092
 * instead.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.user.UserValidateInfo;
import ru.valvonex.tools.EventBus;

public final class LoaderUserValidate implements Runnable {
    private final String mLogin;
    private final RequestRetrier.MapiErrorContainer mErrorContainer;
    private final int mAppVersion;

    public LoaderUserValidate(int appVersion, String login) {
        mAppVersion = appVersion;
        mLogin = login;
        mErrorContainer = new RequestRetrier.MapiErrorContainer();
    }

    @Override
    public final void run() {
        try {
            final UserValidateInfo info = Requester.loadUserValidateInfo(mAppVersion, mLogin, mErrorContainer);
            if (info != null) {
                EventBus.getInst().sendViewMessage(6229, info);
            } else {
                // This is the same container that was passed to the request, so it carries
                // whatever error the request recorded.
                EventBus.getInst().sendViewMessage(6230, mErrorContainer);
            }
        } catch (Exception ex) {
            L.e(ex);
            EventBus.getInst().sendViewMessage(1092);
        }
    }
}
