/*
 * Computes how far each repeated rewind press should jump. Calls at least 200 ms apart start at
 * mMinInterval and double after every 700 ms of continued calls, up to mMaxInterval. A pause of
 * 500 ms or more starts the ramp over.
 */
package ru.valvonex.client.view;

/**
 * Класс содержит логику вычисления размера порции перемотки при ускоренной перемотке
 */
public final class AcceleratedRewindBehavior {
    private int mCurrentInterval;
    private int mMinInterval;
    private int mMaxInterval;
    private long mStartRewindTime;
    private long mLastRewindTime;

    public AcceleratedRewindBehavior() {
        mCurrentInterval = 0;
        mMinInterval = 10000;
        mMaxInterval = 300000;
        mStartRewindTime = 0;
        mLastRewindTime = 0;
    }

    public final void setMaxInterval(int maxInterval) {
        mMaxInterval = Math.max(mMinInterval, maxInterval);
        mStartRewindTime = 0;
        mLastRewindTime = 0;
        mCurrentInterval = 0;
    }

    public final int getNextInterval() {
        long now = System.currentTimeMillis();
        // Calls less than 200 ms after the last accepted one yield 0 and leave all state
        // untouched, so callers must skip a zero result.
        if (now - mLastRewindTime < 200) {
            return 0;
        }
        if (mStartRewindTime == 0 || (now - mLastRewindTime) >= 500) {
            mStartRewindTime = now;
            mCurrentInterval = mMinInterval;
        }
        if (now - mStartRewindTime > 700) {
            if (mCurrentInterval < mMaxInterval) {
                mCurrentInterval = Math.min(mCurrentInterval * 2, mMaxInterval);
                mStartRewindTime = now;
            }
        }
        mLastRewindTime = now;
        return mCurrentInterval;
    }
}
