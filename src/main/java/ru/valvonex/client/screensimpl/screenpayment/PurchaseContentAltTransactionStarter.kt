/*
 * Closes the payment screen in one navigator transaction. When the init data's goToMainScreen flag
 * is set, it also opens the main screen afterwards.
 */
package ru.valvonex.client.screensimpl.screenpayment

internal class PurchaseContentAltTransactionStarter(private val presenter: PaymentScreenPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.navigator.doInOneTransaction {
            it.closeCurrentFragment()
            if (presenter.initData.goToMainScreen) {
                it.showMainScreen()
            }
        }
    }
}
