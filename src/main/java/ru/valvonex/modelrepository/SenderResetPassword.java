/*
 * Deprecated Runnable that posts a password reset request for an email to MAPI through a
 * RequestRetrier. It reports 1166 on success and 6231 with the retrier's error container on
 * failure. The success flag and error container are read right after start(), so run() relies on
 * start() having finished its attempts by then.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.tools.EventBus;

/**
 * send reset password request to MAPI
 */
@Deprecated
public class SenderResetPassword implements Runnable {
    public final int mAppVersion;
    public final String mEmail;

    public SenderResetPassword(int appVersion, String email) {
        mAppVersion = appVersion;
        mEmail = email;
    }


    @Override
    public final void run() {
        RequestRetrier resetRetrier = new RequestRetrier<Boolean>() {
            @Override
            public final Boolean doTrying(MapiErrorContainer errorContainer) {
                // Each attempt reads the device id again and builds a fresh request with the
                // default parameters for this app version.
                final String deviceId = IviHttpRequester.getDeviceId();
                final RequestBuilder builder = new RequestBuilder(
                        "https://api.streaming.example/mobileapi/user/reset/password/v5",
                        Requester.getDefaultParamSetters(mAppVersion));
                builder.putParam(mEmail, "email");
                builder.putParam(deviceId, "device");
                // The attempt counts as successful only if the POST response is judged ok, and the
                // check writes any error into errorContainer.
                return IviHttpRequester.isResponseResultOk(IviHttpRequester.requestPost(builder, null),
                        builder.build(), errorContainer);
            }
        };
        resetRetrier.start();

        if (resetRetrier.mIsSuccessful) {
            EventBus.sInstance.sendViewMessage(1166);
        } else {
            EventBus.sInstance.sendViewMessage(6231, 0, 0, resetRetrier.mErrorContainer);
        }
    }
}
