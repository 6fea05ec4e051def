/*
 * Callback that opens the waiting-purchase-activation screen for the received PurchaseOption,
 * paired with the PaymentOption fixed at construction. Navigation runs inside
 * navigator.doInOneTransaction, within a with(presenter) scope.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ExistingSberPayOptionHandler(
    private val presenter: PaymentScreenPresenter,
    private val paymentOption: PaymentOption,
) : (PurchaseOption) -> Unit {
    override fun invoke(option: PurchaseOption) {
        presenter.navigator.doInOneTransaction { nav -> with(presenter) {
            nav.openWaitingPurchaseActivation(
                purchaseOption = option,
                paymentOption = paymentOption,
            )
        }}
    }
}
