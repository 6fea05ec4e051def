/*
 * Passes the option of a failed Google Play purchase to the presenter's failure handling, adding
 * nothing else.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.PurchaseOption

/**
 * Callback for a failed Google Play purchase.
 */
internal class GooglePlayPurchaseFailureHandler(
    private val presenter: PaymentScreenPresenter,
) : Function1<PurchaseOption, Unit> {

    override fun invoke(option: PurchaseOption) =
        presenter.handleFailResult(option)
}
