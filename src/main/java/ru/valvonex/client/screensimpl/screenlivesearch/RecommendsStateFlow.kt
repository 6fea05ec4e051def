/*
 * Adapts a flow of LightContent arrays into a flow of recommendation row states. Collecting it
 * collects the upstream flow through a RecommendsStateCollector bound to the downstream collector
 * and presenter.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

class RecommendsStateFlow(
    private val flow: Flow<Array<LightContent>>,
    private val presenter: LiveSearchScreenPresenter,
) : Flow<LiveSearchRecommendsHorizontalState> {
    override suspend fun collect(collector: FlowCollector<LiveSearchRecommendsHorizontalState>) {
        flow.collect(RecommendsStateCollector(collector, presenter))
    }
}
