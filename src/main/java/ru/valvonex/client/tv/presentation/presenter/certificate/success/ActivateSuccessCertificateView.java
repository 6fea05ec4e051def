/*
 * Success screen contract: a message with price and duration, a subscription variant without a
 * message, and a button label, all passed as ready strings.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.success;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;

public interface ActivateSuccessCertificateView extends BaseView {

    void setSuccessContent(String message, String price, String durationDays);

    void setSubscriptionContent(String price, String durationDays);

    void setButtonText(String buttonText);
}
