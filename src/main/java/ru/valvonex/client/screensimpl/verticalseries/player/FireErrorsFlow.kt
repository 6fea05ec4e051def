/*
 * Turns a stream of flow error items into a stream of screen states, doing the mapping only when
 * something collects it.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.flow.flow.FlowErrorItem
import ru.valvonex.models.screen.state.ScreenState

internal class FireErrorsFlow(
    private val upstream: Flow<FlowErrorItem>,
    private val presenter: VerticalSeriesPlayerScreenPresenter
) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // Every collection wraps the given collector anew, so the upstream is collected again for
        // each collector.
        upstream.collect(FireErrorsFlowCollector(collector, presenter))
    }
}
