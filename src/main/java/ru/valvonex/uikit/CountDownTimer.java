package ru.valvonex.uikit;

import android.os.Handler;

import ru.valvonex.utils.ThreadUtils;

/**
 * Countdown timer that ticks on the main thread handler.
 */
public abstract class CountDownTimer {

    /**
     * Millis left until the countdown is done.
     */
    public long mMillisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    public final long mCountDownInterval;

    /**
     * Original duration; ticks never change it.
     */
    public final long mMillisStartNumber;

    public final Handler mHandler;
    public final Runnable mCounter;

    /**
     * @param millisInFuture The number of millis in the future from the call to {@link #start()}
     * until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     * {@link #onTick(long)} callbacks.
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        // Decremented in place and never reset. start() after stop() resumes from what is left,
        // and after finish it finishes again on the first run.
        mMillisInFuture = millisInFuture;
        mMillisStartNumber = millisInFuture;
        mCountDownInterval = countDownInterval;
        mCounter = new Runnable() {
            @Override
            public void run() {
                // Subtracts the nominal interval rather than the real elapsed time, so handler
                // delays stretch the countdown.
                mMillisInFuture = mMillisInFuture - mCountDownInterval;

                // Example: 3000 ms with a 1000 ms interval ticks with 2000, then 1000, then
                // finishes. onTick never sees 0.
                if (mMillisInFuture <= 0) {
                    onFinish();
                } else {
                    onTick(mMillisInFuture);
                    mHandler.postDelayed(this, mCountDownInterval);
                }
            }
        };
        // The runnable reads mHandler only when it runs, so assigning it after the runnable was
        // built works.
        mHandler = ThreadUtils.getMainThreadHandler();
    }

    /**
     * Stop the countdown.
     */
    public final void stop() {
        mHandler.removeCallbacks(mCounter);
    }

    /**
     * Start the countdown.
     */
    public final void start() {
        // The first callback comes one interval after start, not immediately.
        mHandler.postDelayed(mCounter, mCountDownInterval);
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
