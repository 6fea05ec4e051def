/*
 * Maps each motivation block from upstream to a UserlistMotivationState and passes it downstream.
 * The text comes from the presenter's strings.
 */
package ru.valvonex.client.screensimpl.history

import ru.valvonex.client.R

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor
import ru.valvonex.models.screen.state.UserlistMotivationState

/**
 * Collects motivation blocks and maps them to UserlistMotivationState.
 *
 * Maps MotivationBlock to UserlistMotivationState.
 */
class MotivationStateCollector(
    private val downstream: FlowCollector<UserlistMotivationState>,
    private val presenter: HistoryScreenPresenter
) : FlowCollector<UserlistMotivationInteractor.MotivationBlock?> {

    override suspend fun emit(value: UserlistMotivationInteractor.MotivationBlock?) {
        val state = UserlistMotivationState().apply {
            // A null block shows registration by default, and only an explicit false hides it.
            isRegistrationVisible = value?.needShowRegistration ?: true
            // Text is set only when the block exists and asks for registration. A null block
            // therefore gives visible registration with no text.
            motivationText =
                if (value?.needShowRegistration == true)
                    presenter.mStrings.getString(R.string.history_unregistered_motivation)
                else null
        }
        downstream.emit(state)
    }
}
