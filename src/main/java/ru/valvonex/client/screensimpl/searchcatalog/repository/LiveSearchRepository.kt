/*
 * Fetches live-search autocomplete suggestions for a query and range. It first takes the app
 * version from the version provider, then sends a one-shot live-search request through
 * ExoTaskRequests, backed by the cache manager. Only successful results are passed on to
 * subscribers.
 */
package ru.valvonex.client.screensimpl.searchcatalog.repository

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.logging.L
import ru.valvonex.mapi.Requester
import ru.valvonex.exodownloader.ExoTaskRequests
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager
import javax.inject.Inject

/**
 * Both dependencies are injected, and request reads them on each call.
 */
@BasePresenterScope
class LiveSearchRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager
) : Repository<Array<LightAutoComplete?>?, LiveSearchRepository.Parameters> {

    /**
     * Each version emitted by fromVersion starts its own request, and flatMap merges their
     * results. The first element of the version pair becomes DefaultParams. Dropping failures
     * means a failed lookup ends with no emission instead of an error.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Array<LightAutoComplete>>> =
        mVersionProvider
            .fromVersion()
            .flatMap { version ->
                ExoTaskRequests.requestOneShotAsync(
                    Requester.GENERAL_API.getLiveSearch(
                        parameters.query,
                        1,
                        parameters.from,
                        parameters.to,
                        JacksonJsoner.getFieldsParameter(LightAutoComplete::class.java),
                        null,
                        DefaultParams(version.first)
                    ),
                    mCacheManager,
                    LightAutoComplete::class.java
                )
                    // failed results are only logged, never propagated as errors
                    .doOnNext { if (it !is SuccessResult<*>) L.l5("Silent unsuccessful try to get search result!") }
                    .filter { it is SuccessResult<*> }
            }

    /**
     * The request forwards query, from and to unchanged to getLiveSearch.
     */
    data class Parameters(
        val query: String,
        val from: Int,
        val to: Int,
        val fake: Boolean
    )
}
