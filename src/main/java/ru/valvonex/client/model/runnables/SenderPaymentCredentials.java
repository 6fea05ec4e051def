/*
 * Saves a session's email and phone as payment credentials through Requester. The outcome is
 * reported as view message 12003 with a boolean, which is true only when the request reports
 * success.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.client.model.value.PaymentCredentialsData;
import ru.valvonex.mapi.Requester;
import ru.valvonex.tools.EventBus;

public final class SenderPaymentCredentials implements Runnable {

    private PaymentCredentialsData mPaymentCredentialsData = null;

    public SenderPaymentCredentials(PaymentCredentialsData paymentCredentialsData) {
        mPaymentCredentialsData = paymentCredentialsData;
    }

    @Override
    public final void run() {
        try {
            if (Requester.isSavePaymentCredentialsSuccess(mPaymentCredentialsData.mSession, mPaymentCredentialsData.mEmail, mPaymentCredentialsData.mPhone)) {
                EventBus.getInst().sendViewMessage(12003, true);
            } else {
                EventBus.getInst().sendViewMessage(12003, false);
            }
        } catch (IOException e) {
            EventBus.getInst().sendViewMessage(12003, false);
        }
    }
}
