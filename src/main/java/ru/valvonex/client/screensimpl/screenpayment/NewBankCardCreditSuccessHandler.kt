/*
 * Callback given as handleSuccess in NewBankCardCreditCheckHandler; it forwards the
 * BillingPurchase to the presenter's handleSuccessResult.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.BillingPurchase

internal class NewBankCardCreditSuccessHandler(
    private val presenter: PaymentScreenPresenter,
) : (BillingPurchase) -> Unit {
    override fun invoke(impulseData: BillingPurchase) {
        presenter.handleSuccessResult(impulseData)
    }
}
