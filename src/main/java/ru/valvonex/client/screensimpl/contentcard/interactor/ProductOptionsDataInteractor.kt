/*
 * Supplies the product options for a content card. For a video, the options of the content id are
 * requested directly. Otherwise the current episode comes from CurrentEpisodeInteractor and its id
 * is used, and an episode id of 0 gives a default ProductOptions without a request. clearData
 * resets this interactor and the episode interactor together.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.screen.ContentParams

@StabilityInferred(parameters = 1)
@BasePresenterScope
class ProductOptionsDataInteractor @Inject constructor(
        private val mBillingRepository: BillingRepository,
        private val mCurrentEpisodeInteractor: CurrentEpisodeInteractor,
) : BaseObjectDataInteractor<ContentParams, ProductOptions>() {

    override fun clearData() {
        super.clearData()
        // Non-video loads read their episode from this interactor, so it is cleared along with
        // this one.
        mCurrentEpisodeInteractor.clearData()
    }

    override fun load(param: ContentParams): Observable<*> {
        val params = param as ContentParams
        return when {
            params.isVideo -> {
                mBillingRepository.getContentProductOptions(params.contentId, true)
                    .compose(RxUtils.betterErrorStackTrace())
            }

            !params.isVideo -> {
                // flatMap starts a request for each episode emitted and keeps earlier requests
                // running, so options for several episodes can arrive one after another.
                fireObservable(params, mCurrentEpisodeInteractor)
                    .flatMap { episode: ContentCardEpisode ->
                        if (episode.id == 0) {
                            return@flatMap Observable.just(ProductOptions())
                        }
                        mBillingRepository.getContentProductOptions(episode.id, true)
                            .compose(RxUtils.betterErrorStackTrace())
                    }
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
