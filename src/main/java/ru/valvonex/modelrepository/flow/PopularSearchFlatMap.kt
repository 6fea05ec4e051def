/*
 * Forwards every result of the popular search request for the version's appVersion into the
 * calling collector, with no success filtering, unlike the live search path.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.version.VersionData
import ru.valvonex.models.vibesearch.PopularSearchResponse

suspend fun FlowCollector<RequestResult<PopularSearchResponse>>.popularSearchFlatMap(
    data: VersionData,
    repository: VibeSearchRepository,
) {
    val popularSearch = repository.vibeSearchPiviRequester.popularSearch(data.appVersion)
    emitAll(popularSearch)
}
