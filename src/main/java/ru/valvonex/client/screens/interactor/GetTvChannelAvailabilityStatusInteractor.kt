/*
 * Works out whether a TV channel is paid for and which subscription offer to show for it. When no
 * authorization is needed, it emits a paid status right away. Otherwise it fetches the channel's
 * product options and chooses an offer in doOnNext, storing it in purchaseOption. map then builds
 * the status from that field, counting the channel as paid if any purchases exist.
 */
package ru.valvonex.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.utils.ArrayUtils

class GetTvChannelAvailabilityStatusInteractor @Inject constructor(
    private val mTvChannelsRepository: TvChannelsRepository,
) {
    /** The offer the last status request found (introductory or trial subscription). */
    var purchaseOption: PurchaseOption? = null
        private set

    fun getTvChannelAvailabilityStatus(channelId: Int, needAuthorize: Boolean): Observable<TvChannelAvailabilityStatus> {
        return if (needAuthorize)
            (mTvChannelsRepository.getTvChannelPurchaseOptions(channelId) as Observable<ProductOptions>).doOnNext { productOptions ->
                if (ArrayUtils.notEmpty(productOptions.purchase_options)) {
                    val purchaseOptions: Array<PurchaseOption?>? = productOptions.purchase_options

                    // Offer priority is an introductory subscription first, then a trial that is
                    // not introductory, then the first subscription option.
                    val introductoryOffer = purchaseOptions?.find { it != null && it.isSubscription && it.introductory_offer }
                    val trialOffer = purchaseOptions?.find { it != null && it.isSubscription && it.trial && !it.introductory_offer }
                    val offer = introductoryOffer ?: trialOffer ?: productOptions.subscriptionPurchaseOptions?.first()

                    purchaseOption = offer
                }
            }.map { TvChannelAvailabilityStatus(purchaseOption, ArrayUtils.notEmpty(it.purchases)) }
        else
            Observable.just(TvChannelAvailabilityStatus(isPaid = true))
    }

    class TvChannelAvailabilityStatus(
        val purchaseOption: PurchaseOption? = null,
        val isPaid: Boolean,
    ) {
        /** Neither bought nor offered for sale: the channel can be neither watched nor bought (an unpaid one with an offer shows its landing). */
        val isNotAvailable: Boolean get() = !isPaid && purchaseOption == null
    }
}
