/*
 * Forwards each state machine state to the current-chat-state interactor through setCurrentState
 * and does nothing else.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class SetCurrentStateFunction(private val presenter: ChatPresenter) :
    (ChatStateMachineRepository.State) -> Unit {
    override fun invoke(state: ChatStateMachineRepository.State) {
        presenter.mRocketCurrentChatStateInteractor.setCurrentState(state)
    }
}
