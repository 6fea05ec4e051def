/*
 * Callback that passes the BillingPurchase it receives straight to the presenter's
 * handleSuccessResult, with no other processing.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.BillingPurchase

internal class IviAccountSuccessHandler(
    private val presenter: PaymentScreenPresenter,
) : (BillingPurchase) -> Unit {
    override fun invoke(impulseData: BillingPurchase) {
        presenter.handleSuccessResult(impulseData)
    }
}
