/*
 * Acts as a function that forwards each chat state-machine state, together with the shared context
 * data, to the Rocket auth interactor's handleAuthState.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class SmsAuthSuccessHandler(private val provider: ChatAuthScreenEventsProvider, private val data: ChatContextData) :
    (ChatStateMachineRepository.State) -> Unit {

    override fun invoke(state: ChatStateMachineRepository.State) {
        provider.mRocketAuthInteractor.handleAuthState(state, data)
    }
}
