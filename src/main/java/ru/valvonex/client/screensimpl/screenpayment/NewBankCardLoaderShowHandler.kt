/*
 * No-argument callback that asks the presenter to show the payment loader.
 */
package ru.valvonex.client.screensimpl.screenpayment

internal class NewBankCardLoaderShowHandler(
    private val presenter: PaymentScreenPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.showPaymentLoader()
    }
}
