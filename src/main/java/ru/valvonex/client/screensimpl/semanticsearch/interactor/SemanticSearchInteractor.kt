package ru.valvonex.client.screensimpl.semanticsearch.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.semanticsearch.repository.SemanticSearchRepository
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class SemanticSearchInteractor @Inject constructor(
    subscriptionController: SubscriptionController,
    prefetcher: Prefetcher,
    private val mRepository: SemanticSearchRepository,
) : BasePagingCollectionInteractor<SemanticSearchInteractor.QueryInfo>(subscriptionController, prefetcher) {

    /**
     * The query text is the only paging key; two QueryInfo values with equal text compare equal.
     */
    data class QueryInfo(val query: String)

    /**
     * Each page request goes straight to the repository, which emits the cards paired with these
     * parameters.
     */
    override fun doRequest(parameters: PagingParameters<QueryInfo>): Observable<*> {
        return mRepository.request(parameters)
    }
}
