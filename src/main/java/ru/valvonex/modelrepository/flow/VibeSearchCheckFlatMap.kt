package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.version.VersionData
import ru.valvonex.models.vibesearch.CheckSearchResultResponse

/**
 * Passes the version's appVersion as site, and suspends in emitAll until the check flow completes
 * or is cancelled.
 */
suspend fun FlowCollector<RequestResult<CheckSearchResultResponse>>.vibeSearchCheckFlatMap(
    data: VersionData,
    repository: VibeSearchRepository,
    taskId: String,
) {
    // The local popularSearch holds the checkVibeSearch flow, and its results are forwarded
    // unfiltered.
    val popularSearch = repository.vibeSearchPiviRequester.checkVibeSearch(
        site = data.appVersion,
        taskId = taskId,
    )
    emitAll(popularSearch)
}
