/*
 * When the purchase step emits, looks up the active subscription that matches the init data's
 * subscription id. It then runs one navigator transaction built from the presenter, the purchase
 * and that subscription, and ignores the emitted value.
 */
package ru.valvonex.client.screensimpl.screenpayment

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.screen.initdata.PaymentInitData

internal class PurchaseSubscriptionConsumer<T>(
    private val presenter: PaymentScreenPresenter,
    private val purchase: BillingPurchase,
) : Consumer<T> {
    override fun accept(t: T) {
        val activeSubscription = presenter.subscriptionController
            .getActiveSubscriptionById((presenter.initData as PaymentInitData).subscriptionId)
        presenter.navigator.doInOneTransaction(
            PurchaseSubscriptionNavigationTransaction(
                presenter,
                purchase,
                activeSubscription
            )
        )
    }

}
