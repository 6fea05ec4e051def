/*
 * Runs once the user's WhoAmI is known. It picks one subscription purchase option, stores its
 * object_id in the presenter and asks the view to show the landing. The landing is flagged with an
 * error for the US country code.
 */
package ru.valvonex.client.tv.presentation.presenter.tvchannels

import kotlin.jvm.functions.Function1

import ru.valvonex.models.WhoAmI
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.utils.ArrayUtils

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class TvChannelsProductOptionsOnNextLambda(
    private val options: ProductOptions,
    private val impl: TvChannelPresenterImpl
) : Function1<WhoAmI, Unit> {
    override fun invoke(whoAmI: WhoAmI) {
        // Only the exact string "US" matches; a null or any other code gives false.
        val isNeedToShowError = "US" == whoAmI.country_code
        val hasPurchaseOption = ArrayUtils.notEmpty(options.purchase_options)
        // Prefer an introductory offer, then a trial, then the first subscription option
        val purchaseOption = if (hasPurchaseOption) options.purchase_options
            ?.firstOrNull { it != null && it.isSubscription() && it.introductory_offer }
            ?: options.purchase_options
                ?.firstOrNull { it != null && it.isSubscription() && it.trial && !it.introductory_offer }
            ?: options.subscriptionPurchaseOptions?.first() else null
        // Falls back to -1 when no option is chosen. For example, empty purchase_options yields a
        // null option and subscriptionId -1, which is still saved and shown.
        val subscriptionId = purchaseOption?.object_id ?: -1

        impl.mSubscriptionId = subscriptionId
        impl.view!!.showLanding(subscriptionId, isNeedToShowError)
    }
}
