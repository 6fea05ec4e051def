/*
 * Builds the live search request for one version's data and emits its results into the calling
 * collector. The request flow passes through throwApiExceptionIfNoResult and
 * throwApiExceptionIfServerError and then LiveSearchFilterFlow, so only SuccessResult values reach
 * the collector.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.version.VersionData

suspend fun FlowCollector<RequestResult<Array<LightAutoComplete>>>.liveSearchFlatMap(
    data: VersionData,
    repository: VibeSearchRepository,
    query: String,
    from: Int,
    to: Int,
    searchTypes: Array<String?>
) {
    // Each call of liveSearchFlatMap builds a new request flow with the repository's requester and
    // cache manager.
    fun getLiveSearchFlow(): Flow<RequestResult<Array<LightAutoComplete>>> =
        repository.flowRequester.getLiveSearch(data.appVersion, query, from, to, searchTypes, repository.cacheManager)
            .throwApiExceptionIfNoResult()
            .throwApiExceptionIfServerError()

    // Suspends until the request flow completes; under transformLatest a newer version cancels it
    // here.
    emitAll(LiveSearchFilterFlow(getLiveSearchFlow()))
}
