/*
 * Callback that takes a PurchaseOption and hands it unchanged to the presenter's handleFailResult.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.PurchaseOption

internal class ExistingSbpFailHandler(
    private val presenter: PaymentScreenPresenter,
) : (PurchaseOption) -> Unit {
    override fun invoke(option: PurchaseOption) {
        presenter.handleFailResult(option)
    }
}
