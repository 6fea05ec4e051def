package ru.valvonex.client.screensimpl.history

import ru.valvonex.models.screen.state.UserlistMotivationState

/**
 * Stores motivation state for later composition.
 */
internal class StoreMotivationStateAction(private val presenter: HistoryScreenPresenter) {
    /**
     * Saves a motivation state on the presenter. LoadDataAction later reads it and emits stubs
     * while it is still null.
     */
    suspend operator fun invoke(state: UserlistMotivationState) {
        presenter.mStoredMotivationState = state
    }
}
