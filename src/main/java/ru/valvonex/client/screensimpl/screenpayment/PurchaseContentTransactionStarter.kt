/*
 * Finishes a content purchase without using the purchase object. In one transaction it either
 * opens the main screen or, when goToMainScreen is false, only closes the current fragment.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.IviPurchase

internal class PurchaseContentTransactionStarter(private val presenter: PaymentScreenPresenter) : Function1<IviPurchase?, Unit> {

    override fun invoke(iviPurchase: IviPurchase?) {
        presenter.navigator.doInOneTransaction {
            if (presenter.initData.goToMainScreen) {
                it.showMainScreen()
            } else {
                it.closeCurrentFragment()
            }
        }
    }
}
