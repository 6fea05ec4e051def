/*
 * Runs a CountDownTimer by posting itself again on a Handler. For example, 2500 ms with the 1000
 * ms interval gives onTick(1500), then onTick(500), then onFinish at -500.
 */
package ru.valvonex.tools;

import android.os.Handler;

public final class CountDownTimerTicker implements Runnable {
    final Handler handler;
    final CountDownTimer timer;

    public CountDownTimerTicker(CountDownTimer countDownTimer, Handler handler) {
        timer = countDownTimer;
        this.handler = handler;
    }

    @Override public final void run() {
        final CountDownTimer timer = this.timer;
        final long time = timer.mCountDownInterval;
        // When the timer is canceled, run returns without posting again, which ends the chain.
        if (!timer.isCanceled) {
            timer.mMillisInFuture -= time;

            if (timer.mMillisInFuture <= 0) {
                timer.onFinish();
            } else {
                timer.onTick(timer.mMillisInFuture);
                handler.postDelayed(this, time);
            }
        }
    }
}
