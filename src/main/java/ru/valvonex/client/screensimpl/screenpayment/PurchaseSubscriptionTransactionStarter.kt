/*
 * Ends a subscription purchase by opening the main screen in one transaction. It ignores both the
 * purchase argument and the goToMainScreen flag.
 */
package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.models.billing.IviPurchase

internal class PurchaseSubscriptionTransactionStarter(private val presenter: PaymentScreenPresenter) : Function1<IviPurchase?, Unit> {

    override fun invoke(iviPurchase: IviPurchase?) {
        presenter.navigator.doInOneTransaction {
            it.showMainScreen()
        }
    }
}
