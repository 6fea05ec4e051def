/*
 * Connects a CountDownTimer to a CountDownTimerView. Each tick shows the remaining seconds; the
 * finish shows zero and then tells the view's listener, if one is set.
 */
package ru.valvonex.tools.view;

import ru.valvonex.tools.CountDownTimer;

public final class CountDownTimerViewTimer extends CountDownTimer {
    final CountDownTimerView view;

    public CountDownTimerViewTimer(CountDownTimerView view, long countsLeft) {
        super(countsLeft);
        this.view = view;
    }

    @Override public final void onTick(long millisUntilFinished) {
        // Integer division drops partial seconds, so 1500 ms shows as 1.
        view.applyRemainingTime((int) (millisUntilFinished / 1000));
    }

    @Override public final void onFinish() {
        final CountDownTimerView view = this.view;
        view.applyRemainingTime(0);
        if (view.mListener != null) {
            view.mListener.onFinish();
        }
    }
}
