/*
 * Checks once whether billing credits are available for the session and sends message 12093 only
 * when the response is non-null with its credits flag set; in every other case nothing is sent.
 */
package ru.valvonex.modelrepository;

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
    public final void run() {
        try {
            BillingCredits credits = Requester.getBillingResultCredits(mAppVersion, mSession);
            if (credits != null && credits.credits) {
                EventBus.getInst().sendViewMessage(12093);
            }
        } catch (IOException e) {
            // Failure is ignored
        }
    }
}
