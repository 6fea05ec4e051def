/*
 * Passes the purchase from a successful Google Play purchase to the presenter's success handling,
 * with no logic of its own.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.BillingPurchase

/**
 * Callback for a successful Google Play purchase.
 */
internal class GooglePlayPurchaseSuccessHandler(
    private val presenter: PaymentScreenPresenter,
) : Function1<BillingPurchase, Unit> {
    override fun invoke(purchase: BillingPurchase) = presenter.handleSuccessResult(purchase)
}
