/*
 * Saves a motivation state on the presenter so it can be read later; each call overwrites the
 * previous one.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.models.screen.state.UserlistMotivationState

class MotivationStateStoreAction(
    private val presenter: WatchLaterScreenPresenter,
) {

    suspend operator fun invoke(state: UserlistMotivationState) {
        presenter.mStoredMotivationState = state
    }
}
