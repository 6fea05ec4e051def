/*
 * Cancels the running VibeState use case when the close-search event arrives and does nothing
 * else.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.models.screen.state.vibesearch.VibeState

internal class VibeCloseSearchCancelHandler(private val presenter: VibeSearchScreenPresenter) {

    suspend operator fun invoke(event: VibeSearchScreenEvents.CloseSearch) {
        presenter.cancelUseCase(VibeState::class.java)
    }

}
