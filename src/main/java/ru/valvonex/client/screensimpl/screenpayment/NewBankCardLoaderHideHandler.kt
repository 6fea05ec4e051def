/*
 * No-argument callback that hides the payment loader by firing a new PaymentLoaderState whose
 * isLoading is false.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.screen.state.payment.PaymentLoaderState

internal class NewBankCardLoaderHideHandler(
    private val presenter: PaymentScreenPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.fireState(PaymentLoaderState().apply { this.isLoading = false })
    }
}
