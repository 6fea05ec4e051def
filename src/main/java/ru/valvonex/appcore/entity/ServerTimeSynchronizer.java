/*
 * Holds the difference between the local clock and the server clock, loaded from preferences when
 * the object is built, and a one-shot latch that waiting code blocks on before it reads the delta.
 */
package ru.valvonex.appcore.entity;

import java.util.concurrent.CountDownLatch;

import ru.valvonex.tools.PreferencesManager;

public final class ServerTimeSynchronizer {

    /**
     * The count starts at one, so waiters are released by a single countDown call, and the latch
     * cannot be reset.
     */
    public final CountDownLatch mCheckedLatch = new CountDownLatch(1);

    public final PreferencesManager mPreferencesManager;

    @SuppressWarnings("unused")
    public ServerTimeSynchronizer(PreferencesManager preferencesManager) {
        mPreferencesManager = preferencesManager;
        // Long.MAX_VALUE is the default when no value is stored, and it marks the delta as
        // unknown.
        mServerTimeDelta = mPreferencesManager.get("pref_server_time_delta", Long.MAX_VALUE);
    }

    public final long getServerTime(){
        // The delta is local time minus server time, so subtracting it gives server time: local
        // 10000 with a delta of 250 gives 9750. With the unknown marker the result is a large
        // negative number, which is why isValid exists as the check.
        return System.currentTimeMillis() - mServerTimeDelta;
    }

    public long mServerTimeDelta;

    /**
     * Long.MAX_VALUE means the delta is not known yet; otherwise it must be smaller than the given limit.
     */
    public final boolean isValid(long maxDelta) {
        // The unknown marker is tested first. With maxDelta 5000, a delta of -4999 passes and a
        // delta of 5000 fails.
        return mServerTimeDelta != Long.MAX_VALUE && Math.abs(mServerTimeDelta) < maxDelta;
    }
}
