/*
 * Reacts to state-machine states from the change-email request. Only CHANGE_FINISH_CODE_AUTH calls
 * runTimer with 61 and reports that the email screen was shown; every other state is ignored.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class ChatAuthScreenEventsProviderGetScreenEvents311(
    private val provider: ChatAuthScreenEventsProvider,
    private val presenter: ChatPresenter
) : (ChatStateMachineRepository.State) -> Unit {
    override fun invoke(state: ChatStateMachineRepository.State) {
        if (state == ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH) {
            provider.runTimer(presenter, 61)
            provider.mRocketAuthInteractor.onAuthScreenEmailShown()
        }
    }
}
