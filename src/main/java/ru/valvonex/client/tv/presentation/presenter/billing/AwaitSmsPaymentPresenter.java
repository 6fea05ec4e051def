/*
 * Marker interface whose nested listener receives each tick count while an SMS payment is awaited.
 */
package ru.valvonex.client.tv.presentation.presenter.billing;

@Deprecated
public interface AwaitSmsPaymentPresenter {
    interface AwaitStatusListener {
        void onTickTime(int tickTime);
    }
}
