/*
 * Starts a vibe search for query on the version's appVersion, passed as site, and forwards every
 * result of the start request into the calling collector until that flow completes.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.version.VersionData
import ru.valvonex.models.vibesearch.StartSearchResponse

suspend fun FlowCollector<RequestResult<StartSearchResponse>>.vibeSearchStartFlatMap(
    data: VersionData,
    repository: VibeSearchRepository,
    query: String,
) {
    val startSearch = repository.vibeSearchPiviRequester.startSearch(
        site = data.appVersion,
        query = query,
    )
    emitAll(startSearch)
}
