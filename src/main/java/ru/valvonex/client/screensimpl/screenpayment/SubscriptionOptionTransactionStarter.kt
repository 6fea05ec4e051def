/*
 * Opens the chooser in its trial-not-available variant (classId 0). The id is narrowed with toInt,
 * so 12.7 becomes 12.
 */
package ru.valvonex.client.screensimpl.screenpayment

internal class SubscriptionOptionTransactionStarter(private val presenter: PaymentScreenPresenter) : Function1<Number, Unit> {

    override fun invoke(subscriptionId: Number) {
        presenter.navigator.doInOneTransaction(ChooseSubscriptionOptionTransaction(presenter, subscriptionId.toInt(), 0))
    }
}
