/*
 * A cold mapping flow: each collect call subscribes to the upstream once with a new
 * MakeVibeSearchResponseCollector, so every response reaches the given collector as a
 * VibeResultState for the stored query.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.vibesearch.CheckSearchResultResponse

class MakeVibeSearchResponseFlow(
    private val upstream: Flow<CheckSearchResultResponse?>,
    private val searchQuery: String,
    private val presenter: VibeSearchScreenPresenter
) : Flow<VibeResultState> {
    override suspend fun collect(collector: FlowCollector<VibeResultState>) =
        upstream.collect(MakeVibeSearchResponseCollector(collector, searchQuery, presenter))
}
