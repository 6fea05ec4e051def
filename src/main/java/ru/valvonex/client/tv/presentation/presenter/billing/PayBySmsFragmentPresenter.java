/*
 * Marker interface whose nested listener hears when an SMS payment is requested and whether it
 * succeeded.
 */
package ru.valvonex.client.tv.presentation.presenter.billing;

@Deprecated
public interface PayBySmsFragmentPresenter {
    interface SmsPaymentListener {
        void onPaymentReqest();

        void onPaymentResult(boolean success);
    }
}
