/*
 * Handles a tap on the Google Play item by reading the screen's purchase option and its ANDROID
 * payment option, reporting the tap, showing the loader and starting the Google Play purchase
 * through the presenter. Success, user cancel and failure each get their own handler.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.client.screensimpl.screenpayment.event.PaymentGooglePlayMenuItemClickEvent
import ru.valvonex.client.screensimpl.screenpayment.interactor.PaymentByGooglePlayInteractor
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.payment.PaymentLoaderState

class PaymentGooglePlayMenuItemClickHandler(
    private val presenter: PaymentScreenPresenter
) {
    operator fun invoke(event: PaymentGooglePlayMenuItemClickEvent) {
        // If the screen has no purchase option, or that option has no ANDROID payment option, the
        // tap does nothing: no report, no loader, no purchase.
        val purchaseOption = presenter.screenPurchaseOption ?: return
        val paymentOption = purchaseOption.getPaymentOption(PsMethod.ANDROID) ?: return
        presenter.rocketInteractor.handlePaymentFormClick(paymentOption)
        // The loader goes up before the purchase starts, so each outcome handler must take it
        // down.
        presenter.showPaymentLoader()
        presenter.fireUseCase(
            presenter.paymentByGooglePlayInteractor.purchase(
                handleSuccess = GooglePlayPurchaseSuccessHandler(presenter),
                // A user cancel only takes the loader down; the screen stays for another choice.
                handleUserCanceled = { presenter.fireState(PaymentLoaderState().apply { isLoading = false }) },
                handleFail = GooglePlayPurchaseFailureHandler(presenter),
                purchaseOption = purchaseOption
            ),
            PaymentByGooglePlayInteractor::class.java
        )
    }
}
