/*
 * Deprecated Runnable that asks MAPI to send an email confirmation. It passes the trial and
 * set-password flags along with the device id read from IviHttpRequester. The outcome goes to the
 * event bus as view message 6306 on success or 6307 otherwise.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.EventBus;

/**
 * Sends email request to the MAPI
 */
@Deprecated
public class SenderRequestEmailConfirmation implements Runnable {
    public final int mAppVersion;
    public final boolean mWithTrial;
    public final boolean mSetPassword;

    public SenderRequestEmailConfirmation(int appVersion, boolean withTrial, boolean setPassword) {
        mAppVersion = appVersion;
        mWithTrial = withTrial;
        mSetPassword = setPassword;
    }


    @Override
    public final void run() {
        try {
            final RequestRetrier.MapiErrorContainer errorContainer = new RequestRetrier.MapiErrorContainer();

            // When the request is rejected, the container filled by Requester becomes the 6307
            // payload, so listeners can read the MAPI error.
            final boolean isSent = Requester.requestEmailConfirmation(mAppVersion,
                    mWithTrial,
                    mSetPassword,
                    errorContainer,
                    IviHttpRequester.getDeviceId());

            if (isSent) {
                EventBus.sInstance.sendViewMessage(6306);
            } else {
                EventBus.sInstance.sendViewMessage(6307, 0, 0, errorContainer);
            }
        } catch (Exception ex) {
            L.e(ex);
            // A thrown exception also yields 6307, but with a null payload instead of an error
            // container.
            EventBus.sInstance.sendViewMessage(6307, 0, 0, null);
        }
    }
}
