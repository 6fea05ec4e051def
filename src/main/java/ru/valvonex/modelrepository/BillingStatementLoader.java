/*
 * Asks the server to prepare a billing statement for a period and reports the outcome as view
 * messages: 12005 with TRUE or FALSE, or 12006 when the error callback reports the statement
 * already queued.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.Period;
import ru.valvonex.tools.EventBus;

public final class BillingStatementLoader implements Runnable {

    private final int mAppVersion;
    private final String mSession;
    private final Period mPeriod;

    public BillingStatementLoader(int appVersion, String session, Period period) {
        mAppVersion = appVersion;
        mSession = session;
        // A null period falls back to Period.ALWAYS, so run can read mPeriod.period without a null
        // check.
        if (period == null) {
            period = Period.ALWAYS;
        }
        mPeriod = period;
    }

    @Override
    public final void run() {
        try {
            boolean success = Requester.isBillingStatementRequestSuccessful(mAppVersion, mSession, mPeriod.period, (e, errorObject) -> {
                if (e == RequestRetrier.MapiError.GET_STATEMENT_ALREADY_IN_QUEUE) {
                    EventBus.getInst().sendViewMessage(12006);
                } else {
                    EventBus.getInst().sendViewMessage(12005, Boolean.FALSE);
                }
            });
            if (success) {
                EventBus.getInst().sendViewMessage(12005, Boolean.TRUE);
            }
        } catch (IOException e) {
            // A network failure is reported the same way as an error other than the queue case, as
            // 12005 with FALSE.
            EventBus.getInst().sendViewMessage(12005, Boolean.FALSE);
        }
    }
}
