/*
 * Requests a password reset for an email through a RequestRetrier. The outcome is reported as
 * message 1166 on success, or as 6231 with the retrier's error container otherwise.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class SenderResetPassword implements Runnable {
    private final int mAppVersion;
    private final String mEmail;

    public SenderResetPassword(final int appVersion, final String email) {
        mAppVersion = appVersion;
        mEmail = email;
    }

    @Override
    public final void run() {
        final RequestRetrier<Boolean> requestRetrier = new RequestRetrier() {
            @Override
            protected final Object doTrying(final Retrier.ErrorContainer errorContainer) throws Exception {
                return Requester.resetPassword(mAppVersion, mEmail, (RequestRetrier.MapiErrorContainer) errorContainer);
            }
        };
        // No result or error listeners are set here; the outcome is read from mIsSuccessful
        // immediately after start returns.
        requestRetrier.start();
        if (requestRetrier.mIsSuccessful) {
            EventBus.getInst().sendViewMessage(1166);
        } else {
            EventBus.getInst().sendViewMessage(6231, requestRetrier.mErrorContainer);
        }
    }
}
