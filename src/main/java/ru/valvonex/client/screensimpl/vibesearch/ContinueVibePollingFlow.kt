/*
 * Turns each poll result from the upstream flow into one VibeResultState for the given query and
 * emits it to the collector, one state per upstream value and in upstream order.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.vibesearch.factory.VibeSearchFactory
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.vibesearch.CheckSearchResultResponse

class ContinueVibePollingFlow(
    private val upstream: Flow<CheckSearchResultResponse?>,
    private val query: String,
    private val presenter: VibeSearchScreenPresenter,
) : Flow<VibeResultState> {
    override suspend fun collect(collector: FlowCollector<VibeResultState>) {
        upstream.collect {
            val newState =
                if (it != null) {
                    // The presenter's resources and strings, and the interactor's current item
                    // count, are read each time a response arrives, not when the flow is built.
                    VibeSearchFactory.createState(
                        response = it,
                        query = query,
                        resources = presenter.resources,
                        strings = presenter.strings,
                        presenter.vibeInteractor.currentItemsCount,
                    )
                } else {
                    // A null response is not skipped: it still yields a state, the empty-result
                    // message for the query.
                    VibeSearchFactory.createEmptyResultMessageState(
                        query = query,
                        strings = presenter.strings,
                    )
                }
            collector.emit(newState)
        }
    }
}
