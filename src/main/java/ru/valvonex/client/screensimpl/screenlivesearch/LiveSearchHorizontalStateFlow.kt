/*
 * Wraps an interactor result flow as a flow of horizontal state and does no work until it is
 * collected.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor
import ru.valvonex.models.screen.state.LiveSearchHorizontalState

class LiveSearchHorizontalStateFlow(private val source: Flow<LiveSearchInteractor.Result>,
                                    private val presenter: LiveSearchScreenPresenter) : Flow<LiveSearchHorizontalState> {
    override suspend fun collect(collector: FlowCollector<LiveSearchHorizontalState>) {
        // Each collection builds a new adapter around the caller's collector, so every result is
        // mapped as it arrives.
        source.collect(LiveSearchHorizontalStateCollector(collector, presenter))
    }

}
