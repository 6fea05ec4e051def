/*
 * For a paid channel, fetches the channel's product options, picks the trial purchase option if
 * there is one and otherwise the first subscription-only option, and emits it with the purchased
 * flag. For a channel that is not paid, it emits at once a result with no option and isPaid set to
 * true. The chosen option is kept in the purchaseOption field and reused by the map step.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.appcore.interactor.TvChannelProductOptionsInteractor
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.utils.ArrayUtils

class TvChannelIsPurchasedInteractor @Inject constructor(private val mTvChannelProductOptionsInteractor: TvChannelProductOptionsInteractor) :
    Interactor<TvChannelIsPurchasedInteractor.TvChannelResult, TvChannelIsPurchasedInteractor.Parameters> {

    /**
     * Shared across calls and never cleared: when purchase_options is empty it is not updated, so
     * the result carries whatever an earlier call stored.
     */
    var purchaseOption: PurchaseOption? = null

    data class Parameters(val channelId: Int, val isPaid: Boolean)

    override fun doBusinessLogic(parameters: Parameters) =
        if (parameters.isPaid) {
            mTvChannelProductOptionsInteractor.doBusinessLogic(parameters.channelId)
                .doOnNext { productOptions ->
                    if (ArrayUtils.notEmpty(productOptions.purchase_options)) {
                        val po = productOptions.trialPurchaseOption
                        purchaseOption = po ?: productOptions.onlySubscriptionPurchaseOptions.first()
                    }
                }.map { productOptions ->
                    TvChannelResult(purchaseOption, productOptions.isPurchased())
                }
        } else {
            Observable.just(TvChannelResult(isPaid = true))
        }

    class TvChannelResult (val purchaseOption: PurchaseOption? = null, val isPaid: Boolean)
}
