/*
 * Fetches product options for several ids at once and delivers them as one list in id order. Each
 * id gets its own billing request, a null id gets ProductOptions.EMPTY without a request, and zip
 * joins one result per id into the list.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions

@StabilityInferred(parameters = 1)
@BasePresenterScope
class EpisodesBySeasonsProductOptionsInteractor @Inject constructor(
        private val mBillingRepository: BillingRepository,
) : BaseArrayDataInteractor<EpisodesBySeasonsProductOptionsInteractor.EpisodesParams, ProductOptions>() {
    data class EpisodesParams(val ids: List<Int?>)

    override fun load(param: EpisodesBySeasonsProductOptionsInteractor.EpisodesParams): Observable<*> {
        val params = param as EpisodesParams
        /**
         * For ids [5, null, 7] the list is [options of 5, EMPTY, options of 7]. An empty ids list
         * makes zip complete without any list, and one failed request fails the whole zip.
         */
        return Observable.zip(params.ids.map { id ->
            if (id == null) {
                return@map Observable.just(ProductOptions.EMPTY)
            }
            mBillingRepository.getContentProductOptions(id, true)
                .compose(RxUtils.betterErrorStackTrace())
        }) { responses: Array<Any> ->
            val result = ArrayList<ProductOptions>(responses.size)
            responses.forEach { it -> result.add(it as ProductOptions) }
            result
        }
    }

}
