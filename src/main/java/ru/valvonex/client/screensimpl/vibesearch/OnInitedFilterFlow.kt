/*
 * Cold flow that, on each collect, feeds upstream start states through OnInitedFilterCollector, so
 * downstream only sees states that arrive while the start screen is current.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.vibesearch.VibeStartState

class OnInitedFilterFlow(
    private val upstream: Flow<VibeStartState>,
    private val presenter: VibeSearchScreenPresenter
) : Flow<VibeStartState> {
    override suspend fun collect(collector: FlowCollector<VibeStartState>) =
        upstream.collect(OnInitedFilterCollector(collector, presenter))
}
