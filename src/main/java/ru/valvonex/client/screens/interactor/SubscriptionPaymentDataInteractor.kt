/*
 * Builds the SubscriptionPaymentData needed to start a subscription purchase for content. The
 * three public overloads take a content id and compilation flag from an IContent, from raw values
 * or from an OfflineFile. They pass these with the ProductOptions to getModel, which does the
 * work.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject

import ru.valvonex.models.OfflineFile
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData
import ru.valvonex.utils.ArrayUtils

class SubscriptionPaymentDataInteractor @Inject constructor() {

    fun generateSubscriptionPaymentData(content: IContent, productOptions: ProductOptions): SubscriptionPaymentData? {
        val contentId = content.contentId
        return getModel(productOptions, contentId, content.isCompilation)
    }

    fun generateSubscriptionPaymentData(contentId: Int, isCompilation: Boolean, productOptions: ProductOptions): SubscriptionPaymentData? {
        return getModel(productOptions, contentId, isCompilation)
    }

    fun generateSubscriptionPaymentData(offlineFile: OfflineFile, productOptions: ProductOptions): SubscriptionPaymentData? {
        return getModel(productOptions, offlineFile.id, offlineFile.isCompilation)
    }

    private fun getModel(productOptions: ProductOptions, contentId: Int, isCompilation: Boolean): SubscriptionPaymentData? {
        // A trial option wins; otherwise the first subscription-only option is used. If neither
        // exists, the method returns null instead of building data.
        val option: PurchaseOption? = productOptions.trialPurchaseOption ?: ArrayUtils.first(productOptions.onlySubscriptionPurchaseOptions)

        return if (option != null) {
            // The bundle and affiliate subscription values come from the chosen option. The object
            // type is COMPILATION when isCompilation is true and CONTENT otherwise.
            SubscriptionPaymentData(
                    productOptions.currentSubscriptionId,
                    contentId,
                    if (isCompilation) ObjectType.COMPILATION else ObjectType.CONTENT,
                    option.bundle_subscription,
                    option.affiliate_subscription,
                    option,
            )
        } else null
    }

}
