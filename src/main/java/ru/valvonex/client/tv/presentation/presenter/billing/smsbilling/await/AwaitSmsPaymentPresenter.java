/*
 * Declares the callback that receives each tick count while an SMS payment is being awaited.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.smsbilling.await;

@Deprecated
public interface AwaitSmsPaymentPresenter {
    interface AwaitStatusListener {
        void onTickTime(final int tickTime);
    }
}
