package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class SmsAuthSuccessHandler(private val provider: ChatAuthScreenEventsProvider, private val data: ChatContextData) :
    (ChatStateMachineRepository.State) -> Unit {

    /**
     * Only login and phone-register success reach the rocket SMS sections. Every other state is
     * ignored.
     */
    override fun invoke(state: ChatStateMachineRepository.State) {
        when (state) {
            ChatStateMachineRepository.State.LOGIN_SUCCESSFUL -> provider.mRocketAuthInteractor.successSmsLoginSection(data.currentScenario)
            ChatStateMachineRepository.State.REGISTER_VIA_PHONE_SUCCESSFUL -> provider.mRocketAuthInteractor.successSmsRegisterSection(data.currentScenario)
            else -> Unit
        }
    }
}
