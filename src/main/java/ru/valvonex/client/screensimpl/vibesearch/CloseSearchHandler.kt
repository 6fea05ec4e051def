/*
 * Closes the search by clearing the query and live results and dropping the last state. It then
 * re-fires the state that is now current as a VibeState. When that state is a vibe result, its
 * query is restored and polling resumes first.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.CloseSearch
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.screen.state.vibesearch.VibeState

internal class CloseSearchHandler(
    private val presenter: VibeSearchScreenPresenter
) : suspend (CloseSearch) -> Unit {
    override suspend fun invoke(event: CloseSearch) {
        with(presenter) {
            vibeStateController.query = ""
            liveSearchInteractor.fullClear()
            vibeStateController.removeLast()
            // This is read after removeLast, so it is the state that came before the closed
            // search.
            val currentState = vibeStateController.currentState()
            if (currentState is VibeResultState) {
                updateQueryFromStateIfPossible()
                continueVibePollingIfNeededAfterReturn()
            }
            fireState(currentState, VibeState::class.java)
        }
    }
}
