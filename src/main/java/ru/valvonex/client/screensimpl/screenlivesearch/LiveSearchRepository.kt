/*
 * Fetches live-search autocomplete items as an Observable of request results, emitting only
 * successful ones. Each request first waits for version info, then builds a one-shot async
 * general-API call from the query parameters and the version's first element. Failed attempts are
 * logged and dropped rather than passed on.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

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

@BasePresenterScope
class LiveSearchRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cacheManager: ICacheManager,
) : Repository<Array<LightAutoComplete>, LiveSearchRepository.Parameters> {

    /**
     * Unsuccessful results are logged at l5 by doOnNext and then removed by filter, so subscribers
     * see only SuccessResult values and never learn of a failed try.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Array<LightAutoComplete>>> {
        // flatMap starts a separate search request for each version emission, using its first
        // element for DefaultParams.
        return versionProvider.fromVersion().flatMap {
            // The cache manager and the LightAutoComplete class go to the one-shot request along
            // with the call; the requested fields come from that same class.
            ExoTaskRequests.requestOneShotAsync(
                Requester.GENERAL_API.getLiveSearch(
                    parameters.query,
                    1,
                    parameters.from,
                    parameters.to,
                    JacksonJsoner.getFieldsParameter(LightAutoComplete::class.java),
                    null,
                    DefaultParams(it.first)
                ), cacheManager, LightAutoComplete::class.java
            )
                .doOnNext { result -> if (result !is SuccessResult<*>) L.l5("Silent unsuccessful try to get search result!") }
                .filter { result -> result is SuccessResult<*> }
        }
    }
    /**
     * query, from and to go straight into the live-search call in that order.
     */
    data class Parameters(
        val query: String,
        val from: Int,
        val to: Int,
        val fake: Boolean,
    )
}
