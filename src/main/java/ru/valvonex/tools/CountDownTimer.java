package ru.valvonex.tools;

/**
 * Holds the remaining time and the cancel flag. CountDownTimerTicker does the stepping.
 */
public abstract class CountDownTimer {

    /**
     * The interval in millis that the user receives callbacks
     */
    public final long mCountDownInterval;
    long mMillisInFuture;
    /**
     * The ticker checks this before each step. Setting it stops all further callbacks, including
     * onFinish.
     */
    public boolean isCanceled;


    /**
     * @param millisInFuture    The number of millis in the future until the
     *   countdown is done and {@link #onFinish()} is called.
     */
    public CountDownTimer(long millisInFuture) {
        mMillisInFuture = millisInFuture;
        // Fixed at 1000 ms. No constructor accepts another interval.
        mCountDownInterval = 1000;
        isCanceled = false;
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
