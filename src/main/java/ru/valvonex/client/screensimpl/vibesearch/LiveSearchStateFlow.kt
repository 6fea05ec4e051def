/*
 * Adapts a flow of autocomplete arrays into a flow of VibeSearchState. Each collect wraps the
 * caller's collector in a new LiveSearchStateCollector bound to this presenter and query, then
 * collects the upstream through it.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState

class LiveSearchStateFlow(
    private val upstream: Flow<Array<LightAutoComplete>>,
    private val presenter: VibeSearchScreenPresenter,
    private val query: String,
) : Flow<VibeSearchState> {

    override suspend fun collect(collector: FlowCollector<VibeSearchState>) {
        val internalCollector = LiveSearchStateCollector<Array<LightAutoComplete>>(
            downstream = collector,
            presenter = presenter,
            query = query
        )
        upstream.collect(internalCollector)
    }
}
