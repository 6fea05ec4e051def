/*
 * Asks the server for the billing result credits of a session. EventBus message 12093 is posted
 * only when the answer is non-null and its credits flag is set.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.BillingCredits;
import ru.valvonex.tools.EventBus;

public final class BillingStatementAvailableLoader implements Runnable {

    private final int mAppVersion;
    private final String mSession;

    public BillingStatementAvailableLoader(int appVersion, String session) {
        mAppVersion = appVersion;
        mSession = session;
    }

    @Override
    public void run() {
        try {
            // An IOException from this request is swallowed, so nothing is posted, the same as
            // when credits is false.
            final BillingCredits credits = Requester.getBillingResultCredits(mAppVersion, mSession);
            if (credits != null && credits.credits) {
                EventBus.getInst().sendViewMessage(12093);
            }
        } catch (IOException ignored) {
        }
    }
}
