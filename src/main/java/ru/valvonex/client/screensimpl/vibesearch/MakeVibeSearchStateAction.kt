/*
 * Suspend callback that hands each new result state to updateNavState.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.models.screen.state.vibesearch.VibeResultState

class MakeVibeSearchStateAction(
    private val presenter: VibeSearchScreenPresenter
) : suspend (VibeResultState) -> Unit {
    override suspend fun invoke(state: VibeResultState) = with(presenter) {
        // A result already on top is removed, so results replace rather than stack; otherwise a
        // localNavStack deeper than two entries calls resetToStartThen first.
        if (vibeStateController.currentState() is VibeResultState) {
            vibeStateController.removeLast()
        } else if (vibeStateController.localNavStack.size > 2) {
            vibeStateController.resetToStartThen()
        }
        updateNavState(state)
    }
}
