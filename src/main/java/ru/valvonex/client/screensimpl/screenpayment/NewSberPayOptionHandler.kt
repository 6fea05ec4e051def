/*
 * Callback that opens the TV popup for the received PurchaseOption with switching type
 * PsKey.SBERPAY, running the navigation inside navigator.doInOneTransaction within a
 * with(presenter) scope.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption

internal class NewSberPayOptionHandler(
    private val presenter: PaymentScreenPresenter,
) : (PurchaseOption) -> Unit {
    override fun invoke(option: PurchaseOption) {
        presenter.navigator.doInOneTransaction { nav -> with(presenter) {
            nav.openIviTVPopup(
                purchaseOption = option,
                switchingType = PsKey.SBERPAY
            )
        }}
    }
}
