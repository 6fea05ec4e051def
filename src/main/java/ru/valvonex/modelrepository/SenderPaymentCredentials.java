/*
 * Runnable that asks the server to save payment credentials (session, email and phone). It reports
 * the outcome as a boolean on view message 12003.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import ru.valvonex.mapi.Requester;
import ru.valvonex.models.PaymentCredentialsData;
import ru.valvonex.tools.EventBus;

public final class SenderPaymentCredentials implements Runnable {
    private PaymentCredentialsData mPaymentCredentialsData = null;

    public SenderPaymentCredentials(PaymentCredentialsData pcd) {
        mPaymentCredentialsData = pcd;
    }

    @Override
    public final void run() {
        try {
            // Only IOException is caught and reported as false. Any other exception, such as a
            // NullPointerException from a null credentials object, propagates out of run and posts
            // no message.
            final boolean isSaved = Requester.isSavePaymentCredentialsSuccess(mPaymentCredentialsData.mSession, mPaymentCredentialsData.mEmail, mPaymentCredentialsData.mPhone);
            if (isSaved) {
                EventBus.getInst().sendViewMessage(12003, true);
            } else {
                EventBus.getInst().sendViewMessage(12003, false);
            }
        } catch (IOException e) {
            EventBus.getInst().sendViewMessage(12003, false);
        }
    }
}
