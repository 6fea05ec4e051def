/*
 * Maps the product options fetched for the chat into a PurchaseOptionsState for one subscription.
 * The options are first filtered to that subscription's id. They are then passed, together with
 * the presenter's resources and subscription controller, to PurchaseOptionsStateFactory.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screens.interactor.PurchaseOptionsStateFactory
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState

internal class PrepareChooseSubscriptionMapper(private val presenter: ChatPresenter, private val subscriptionId: Int):Function<ProductOptions, PurchaseOptionsState> {
    override fun apply(productOptions: ProductOptions): PurchaseOptionsState {
        return PurchaseOptionsStateFactory.create(presenter.mResourceWrapper, presenter.mSubscriptionController,subscriptionId,getPurchaseOptions(productOptions, subscriptionId))

    }

    /**
     * Keeps, in their original order, the options whose object_id equals subscriptionId. If none
     * match, the result is an empty array, not null.
     */
    private fun getPurchaseOptions(productOptions: ProductOptions,
                                   subscriptionId: Int): Array<PurchaseOption> {
        val purchaseOptions = productOptions.purchase_options
        val filteredPurchaseOptions: MutableList<PurchaseOption> = ArrayList()
        for (option in purchaseOptions) {
            if (option.object_id == subscriptionId) {
                filteredPurchaseOptions.add(option)
            }
        }
        return filteredPurchaseOptions.toTypedArray<PurchaseOption>()
    }
}
