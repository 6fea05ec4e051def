package ru.valvonex.tools;

import android.os.SystemClock;

/**
 * Counts calls over a period of time: a period starts at its first call and lasts periodMs; once
 * more than maxCount calls fall into the current period, hit() reports the threshold reached for
 * the rest of it. The next call after the period ends starts a new one.
 */
public final class CountTimerThreshold {
    private final long mPeriodMs;
    private final int mMaxCount;
    private long mPeriodStart = -1;
    private int mCount = 0;

    public CountTimerThreshold(final long periodMs, final int maxCount) {
        mPeriodMs = periodMs;
        mMaxCount = maxCount;
    }

    /** Counts this call; true when the current period has seen more than maxCount calls. */
    public synchronized boolean hit() {
        final long now = SystemClock.uptimeMillis();
        if (mPeriodStart < 0 || now - mPeriodStart >= mPeriodMs) {
            mPeriodStart = now;
            mCount = 0;
        }
        mCount++;
        return mCount > mMaxCount;
    }
}
