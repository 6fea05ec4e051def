/*
 * Cold flow adapter: each collect subscribes to the popular-search upstream with a new
 * OnInitedMapCollector, which turns every response, null included, into one VibeStartState for the
 * given collector.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.vibesearch.VibeStartState
import ru.valvonex.models.vibesearch.PopularSearchResponse

class OnInitedMapFlow(
    private val upstream: Flow<PopularSearchResponse?>,
    private val presenter: VibeSearchScreenPresenter
) : Flow<VibeStartState> {
    override suspend fun collect(collector: FlowCollector<VibeStartState>) =
        upstream.collect(OnInitedMapCollector(collector, presenter))
}
