package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.models.screen.state.vibesearch.VibeResultState

internal class ContinueVibePollingStateHandler(
    private val presenter: VibeSearchScreenPresenter,
) {

    /**
     * Keeps the local nav stack shallow. A new result replaces a result already on top, and a
     * stack deeper than two goes back to the start state first.
     */
    suspend fun handle(state: VibeResultState) {
        with(presenter) {
            if (vibeStateController.currentState() is VibeResultState) {
                // чтобы в стеке не накапливалось 2 состояния VibeResultState подряд,
                // убирается последнее
                vibeStateController.removeLast()
            } else if (vibeStateController.localNavStack.size > 2) {
                // стек глубже двух состояний - возвращаемся на начальный стейт
                vibeStateController.resetToStartThen()
            }
            // Runs after the stack is adjusted, so the new state is always pushed last.
            updateNavState(state)
        }
    }
}
