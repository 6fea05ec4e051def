/*
 * Supplies paged semantic search results to the paging base class. Each page request, whose
 * QueryInfo carries the search text, goes straight to SemanticSearchRepository. The untyped stream
 * that comes back is cast to results that pair the request parameters with the loaded cards.
 */
package ru.valvonex.client.screensimpl.semanticsearch.interactor

import androidx.core.util.Pair

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.semanticsearch.repository.SemanticSearchRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Scoped to BasePresenterScope, so one instance is shared within that scope.
 */
@BasePresenterScope
class SemanticSearchInteractor @Inject constructor(
    subscriptionController: SubscriptionController,
    prefetcher: Prefetcher,
    private val mRepository: SemanticSearchRepository,
) : BasePagingCollectionInteractor<SemanticSearchInteractor.QueryInfo>(subscriptionController, prefetcher) {

    /**
     * Holds only the search text. Because it is a data class, two instances with the same query
     * are equal.
     */
    data class QueryInfo(val query: String)

    /**
     * The repository stream is returned unchanged. The cast only restores the generic type, so
     * nothing is mapped or filtered here.
     */
    override fun doRequest(parameters: PagingParameters<QueryInfo>): Observable<RequestResult<Pair<PagingParameters<QueryInfo>, Array<CardlistContent>>>> {
        // The repository's request() is declared as Observable<*>; its items are these results.
        @Suppress("UNCHECKED_CAST")
        return mRepository.request(parameters) as Observable<RequestResult<Pair<PagingParameters<QueryInfo>, Array<CardlistContent>>>>
    }
}
