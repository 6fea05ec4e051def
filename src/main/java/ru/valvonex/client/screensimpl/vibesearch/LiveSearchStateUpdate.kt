package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.models.screen.state.vibesearch.VibeSearchState

// заменяем предыдущий стейт поиска новым, а не кладём новый поверх
internal class LiveSearchStateUpdate(private val presenter: VibeSearchScreenPresenter) {

    fun update(state: VibeSearchState) {
        // Only a search state on top is dropped. Any other top state stays beneath the new one.
        if (presenter.vibeStateController.currentState() is VibeSearchState) {
            presenter.vibeStateController.removeLast()
        }
        presenter.updateNavState(state)
    }
}
