/*
 * Maps each motivation block to a fresh UserlistMotivationState and forwards it downstream,
 * reading the text through the presenter's strings.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor.MotivationBlock
import ru.valvonex.models.screen.state.UserlistMotivationState

class MotivationStateMapCollector(
    private val downstream: FlowCollector<UserlistMotivationState>,
    private val presenter: WatchLaterScreenPresenter,
) : FlowCollector<MotivationBlock?> {

    override suspend fun emit(value: MotivationBlock?) {
        val state = value.run {
            UserlistMotivationState().also {
                // A null block counts as visible registration: null gives true,
                // needShowRegistration true gives true, false gives false.
                it.isRegistrationVisible = value?.needShowRegistration ?: true
                // Text is set only for an explicit true, so a null block yields visible
                // registration with null text.
                it.motivationText = if (value?.needShowRegistration == true) {
                    // string resource with the registration motivation text
                    presenter.strings.getString(2131954959)
                } else {
                    null
                }
            }
        }

        // Emitting in the caller's context keeps one state per incoming block, in order.
        downstream.emit(state)
    }
}
