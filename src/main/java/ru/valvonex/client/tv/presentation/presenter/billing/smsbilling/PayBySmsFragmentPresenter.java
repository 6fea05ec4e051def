/*
 * Deprecated SMS-payment contract that declares no methods of its own, only the nested
 * SmsPaymentListener callback type.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.smsbilling;

/**
 * Presenter for SMS payment
 */

@Deprecated
public interface PayBySmsFragmentPresenter {
    public interface SmsPaymentListener {
        /**
         * Receives true or false for the payment outcome.
         */
        void onPaymentResult(boolean isSuccess);
        void onPaymentReqest();
    }
}
