/*
 * Narrows a product's purchase options to the single shortest offer for the subscription named by
 * a button action. It then dispatches the watch-content event, filled with those options, to flow
 * navigation.
 */
package ru.valvonex.client.screensimpl.flow

import java.util.Arrays

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.kotlinmodels.homer.ButtonAction

internal class HomerPurchaseHandler(
    private val homerAction: ButtonAction?,
    private val presenter: FlowScreenPresenter,
    private val watchedContentEvent: WatchContentEvent,
) {
    fun handle(productOptions: ProductOptions) {
        // Takes the first non-null id of the three subscription fields, or -1 when the action or
        // all fields are null.
        val subscriptionId = homerAction?.user_subscription?.subscription_id
            ?: homerAction?.user_subscription_bundle?.subscription_id
            ?: homerAction?.user_subscription_force_renew?.subscription_id
            ?: -1
        productOptions.purchase_options =
            productOptions.getSubscriptionPurchaseOptions(subscriptionId)
                ?.apply {
                    // Ascending by duration, so durations 30, 7 and 365 leave 7 first and only
                    // that option is kept; a null result gives an empty array.
                    if (size > 1) Arrays.sort(this, PurchaseOptionDurationComparator())
                }
                ?.firstOrNull()
                ?.let { option -> arrayOf(option) }
                ?: emptyArray()
        presenter.mFlowNavigationInteractor
            .doBusinessLogic(
                watchedContentEvent.also {
                    it.action = homerAction
                    it.position = presenter.flowPlayerController.currentPosition
                    it.productOptions = productOptions
                },
            )
    }
}
