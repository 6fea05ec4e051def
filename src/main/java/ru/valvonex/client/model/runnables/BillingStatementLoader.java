/*
 * Requests a billing statement for a session and period and reports the outcome over EventBus.
 * Success posts 12005 with true, a server error or IOException posts 12005 with false, and an
 * already-queued error posts 12006.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.client.model.value.Period;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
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
        mPeriod = period == null ? Period.ALWAYS : period;
    }

    @Override
    public void run() {
        try {
            final boolean resultOk = Requester.isBillingStatementRequestSuccessful(mAppVersion, mSession, mPeriod.period,
                    (error, errorObject) -> {
                        // The error callback picks the message for a failed request: only
                        // GET_STATEMENT_ALREADY_IN_QUEUE gets 12006, and every other error gets
                        // 12005 with false.
                        if (error == RequestRetrier.MapiError.GET_STATEMENT_ALREADY_IN_QUEUE) {
                            EventBus.getInst().sendViewMessage(12006);
                        } else {
                            EventBus.getInst().sendViewMessage(12005, false);
                        }
                    });

            if (resultOk) {
                EventBus.getInst().sendViewMessage(12005, true);
            }
        } catch (IOException ignored) {
            EventBus.getInst().sendViewMessage(12005, false);
        }
    }
}
