/*
 * Keeps the start state in the navigation stack current and passes it downstream only while the
 * start screen is showing.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.vibesearch.VibeStartState

class OnInitedFilterCollector(
    private val collector: FlowCollector<VibeStartState>,
    private val presenter: VibeSearchScreenPresenter,
) : FlowCollector<VibeStartState> {
    override suspend fun emit(value: VibeStartState) = with(presenter) {
        val vibeState = vibeStateController.currentState()
        val isStartHome = vibeState is VibeStartState
        if (isStartHome) {
            vibeStateController.removeLast()
            updateNavState(value)
        } else {
            // Off the start screen, the first entry of localNavStack is quietly swapped for the
            // new value, with no navigation update and no downstream emission.
            with(vibeStateController.localNavStack) {
                pollFirst()
                addFirst(value)
            }
        }
        if (isStartHome) {
            collector.emit(value)
        }
    }
}
