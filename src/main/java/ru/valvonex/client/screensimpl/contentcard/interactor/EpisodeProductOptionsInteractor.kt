/*
 * Fetches the billing product options for a single episode. It passes the episode id held in its
 * params straight to the billing repository and returns that call's stream unchanged.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions

@BasePresenterScope
class EpisodeProductOptionsInteractor @Inject constructor(
    private val mBillingRepository: BillingRepository
) : BaseObjectDataInteractor<EpisodeProductOptionsInteractor.EpisodeParams, ProductOptions>() {

    override fun load(params: EpisodeProductOptionsInteractor.EpisodeParams): Observable<ProductOptions> {
        val episodeParams: EpisodeParams = params as EpisodeParams
        // The boolean argument is passed through as given.
        val optionsCall = mBillingRepository.getContentProductOptions(episodeParams.episodeId, true)
        return optionsCall
    }

    /**
     * This data class wraps only the episode id, so two params with the same id are equal.
     */
    data class EpisodeParams(val episodeId: Int)

}
