/*
 * Loads one page of semantic search results. It waits for version data, builds a search request
 * from the query and page number, runs the request with the cache manager, and keeps only
 * successful results. Each success becomes a result of the same type that pairs the original
 * paging parameters with the loaded cards, so callers can tell which page the cards belong to.
 */
package ru.valvonex.client.screensimpl.semanticsearch.repository

import androidx.core.util.Pair

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.client.screensimpl.semanticsearch.interactor.PagingParameters
import ru.valvonex.client.screensimpl.semanticsearch.interactor.SemanticSearchInteractor.QueryInfo
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class SemanticSearchRepository @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager,
) : Repository<Pair<PagingParameters<QueryInfo>, Array<CardlistContent>>, PagingParameters<QueryInfo>> {
    /**
     * Declared as Observable<*>, so callers must cast. SemanticSearchInteractor casts the items to
     * RequestResult of the parameters-and-cards pair.
     */
    override fun request(parameters: PagingParameters<QueryInfo>): Observable<*> {
        // The request is built only after fromVersion emits, because its DefaultParams take the
        // version. Each version emission starts a new request.
        return mRunner.fromVersion().flatMap { versionData: VersionData ->
            val version = versionData.first
            // Worked example: page 2 asks for indices 40 through 59. parameters.info must be
            // non-null, or the !! throws while the request is being built.
            val page = parameters.page
            // pages of 20 items: from index page * 20 to page * 20 + 19
            IviHttpRequester.getWithRx(
                MapiRetrofitArrayRequest(
                    Requester.GENERAL_API.searchSemantic(parameters.info!!.query, page * 20, (page * 20) + 19, 1, null, DefaultParams(version)),
                    mCacheManager,
                    CardlistContent::class.java,
                )
            )
                .filter { m -> m is SuccessResult<*> }
                .map { result: RequestResult<*> ->
                    val cardlistContent = result.get()
                    // Only SuccessResult items get here, because the filter drops every other
                    // result without emitting anything.
                    Requester.getSameTypeRequestResult(result, Pair.create(parameters, cardlistContent))
                }
        }
    }
}
