/*
 * Alternative completion for the subscription flow, run as one transaction. It opens the main
 * screen if the init data asks for it and otherwise closes the current fragment.
 */
package ru.valvonex.client.screensimpl.screenpayment

internal class PurchaseSubscriptionAltTransactionStarter(private val presenter: PaymentScreenPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.navigator.doInOneTransaction {
            if (presenter.initData.goToMainScreen) {
                it.showMainScreen()
            } else {
                it.closeCurrentFragment()
            }
        }
    }
}
