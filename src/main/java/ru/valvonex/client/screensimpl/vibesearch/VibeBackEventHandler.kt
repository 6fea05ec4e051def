/*
 * Handles a back press on the vibe search screen by first cancelling any running VibeState use
 * case. If the controller's local navigation stack holds more than one state, it pops one and
 * re-renders the state beneath it. Otherwise it closes the screen. A restored start state is fired
 * directly, a search state triggers a fresh live search, and any other state gets its query and
 * polling restored before it is fired.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState
import ru.valvonex.models.screen.state.vibesearch.VibeStartState
import ru.valvonex.models.screen.state.vibesearch.VibeState

internal class VibeBackEventHandler(private val presenter: VibeSearchScreenPresenter) {

    suspend operator fun invoke(event: BackEvent) {
        // Cancelling comes before any stack change, so the running VibeState use case is stopped
        // before a different state is shown.
        presenter.cancelUseCase(VibeState::class.java)

        if (presenter.vibeStateController.localNavStack.size > 1) {
            // переходим на предшествующее состояние поиска

            presenter.vibeStateController.removeLast()
            // After removeLast, currentState reads the new top of the stack, which is the state to
            // return to.
            val state = presenter.vibeStateController.currentState()
            // The query and live search data are reset for every branch; only the last branch
            // refills the query from the restored state.
            presenter.vibeStateController.query = ""
            presenter.liveSearchInteractor.fullClear()
            if (state is VibeStartState) {
                presenter.fireState(state, VibeState::class.java)
            } else if (state is VibeSearchState) {
                presenter.makeLiveSearchRequest(false)
            } else {
                // Other states get their own query back here, undoing the empty query set above.
                presenter.updateQueryFromStateIfPossible()
                presenter.continueVibePollingIfNeededAfterReturn()
                presenter.fireState(state, VibeState::class.java)
            }
        } else {
            // пользователь находится в стартовом состоянии поиска
            // закрываем экран поиска
            presenter.navigator.closeCurrent()
        }
    }

}
