/*
 * Opens the subscription option chooser in its default variant (classId 1). The id is narrowed to
 * an Int with toInt.
 */
package ru.valvonex.client.screensimpl.screenpayment

internal class SubscriptionOptionAltTransactionStarter(private val presenter: PaymentScreenPresenter) : Function1<Number, Unit> {

    override fun invoke(subscriptionId: Number) {
        presenter.navigator.doInOneTransaction(ChooseSubscriptionOptionTransaction(presenter, subscriptionId.toInt(), 1))
    }
}
