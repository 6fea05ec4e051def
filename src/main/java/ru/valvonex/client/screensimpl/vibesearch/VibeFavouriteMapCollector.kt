/*
 * Turns each favourite flag into a screen state. When the controller's current state is a result
 * list, it copies that list, sets isFavourite on the card at the event's global index, puts the
 * copy in place of the stack's top entry and emits it. Any other state is emitted unchanged.
 */
package ru.valvonex.client.screensimpl.vibesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.screen.state.vibesearch.VibeState

internal class VibeFavouriteMapCollector(
    private val collector: FlowCollector<VibeState>,
    private val presenter: VibeSearchScreenPresenter,
    private val event: VibeSearchScreenEvents.VibeAddToFavouriteClick
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        var state: VibeState = presenter.vibeStateController.currentState()
        if (state is VibeResultState) {
            state = state.copy() as VibeResultState
            // This lookup uses globalIndex, not the position the click handler used. A missing or
            // non-card item leaves the copy unedited, but the stack entry is still replaced.
            val content = state.items.getOrNull(event.globalIndex)
            if (content is VibeContentCard) {
                content.isFavourite = value
            }
            // The current top entry is removed first, then updateNavState receives the edited
            // copy.
            presenter.vibeStateController.removeLast()
            presenter.updateNavState(state)
        }
        collector.emit(state)
    }
}
