/*
 * Connects a CountDownTimer to a CountDownTimerView, converting the remaining milliseconds to
 * whole seconds on each tick and forcing 0 on finish.
 */
package ru.valvonex.uikit;

public final class CountDownTimerViewTicker extends CountDownTimer {
    final CountDownTimerView countDownTimerView;

    public CountDownTimerViewTicker(CountDownTimerView countDownTimerView, long millisInFuture) {
        // Ticks once a second; onTick shows whole seconds.
        super(millisInFuture, 1000L);
        this.countDownTimerView = countDownTimerView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms shows as 59.
        int seconds = (int) (millisUntilFinished / 1000);
        countDownTimerView.applyRemainingTime(seconds);
    }

    @Override
    public final void onFinish() {
        // Ensures the view ends at zero, whatever the last tick showed.
        countDownTimerView.applyRemainingTime(0);
    }
}
