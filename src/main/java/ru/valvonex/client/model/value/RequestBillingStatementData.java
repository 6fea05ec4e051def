/*
 * Groups an app version, a session string and a billing period into one value object; the
 * constructor stores the three arguments as given, without checks, and the public fields stay
 * writable afterwards.
 */
package ru.valvonex.client.model.value;

import ru.valvonex.models.Period;

public final class RequestBillingStatementData {
    /** @noinspection PublicField*/ public int mAppVersion;
    /** @noinspection PublicField*/ public String mSession;
    /** @noinspection PublicField*/ public Period mPeriod;

    public RequestBillingStatementData(int appVersion, String session, Period period) {
        mAppVersion = appVersion;
        mSession = session;
        mPeriod = period;
    }
}
