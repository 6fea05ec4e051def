/*
 * Configures a state whose entry handler rebuilds the greeting and contact items and adds a
 * continue button, and whose exit handler removes that button again. Both handlers get the same
 * chatItems list, so the exit removal undoes the button that entry added. The remaining calls map
 * authentication events to their target states, and several events share the same target.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAuthScenarioSetup13(
    private val chatItems: ArrayList<ChatItemState>,
    private val contextData: ChatContextData,
    private val resourcesWrapper: ResourcesWrapper,
    private val chatAuthContextMessageInteractor: ChatAuthContextMessageInteractor
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {

        state.onEnter(
            ChatAuthScenarioSetup13OnEnter(
                chatItems,
                contextData,
                resourcesWrapper,
                chatAuthContextMessageInteractor
            )
        )
        // Registering this exit handler ties the continue button to this state: the button is
        // taken out of the list when the state is exited.
        state.onExit(ChatAuthScenarioSetup13OnExit(chatItems))
        state.to(
            ChatStateMachineRepository.Event.GO_TO_AUTH,
            ChatStateMachineRepository.State.AUTH
        )

        state.to(
            ChatStateMachineRepository.Event.EMAIL_OTP,
            ChatStateMachineRepository.State.EMAIL_OTP
        )
        state.to(
            ChatStateMachineRepository.Event.LOGIN_VIA_EMAIL,
            ChatStateMachineRepository.State.LOGIN_VIA_EMAIL
        )

        state.to(
            ChatStateMachineRepository.Event.AUTH_VIA_PHONE,
            ChatStateMachineRepository.State.AUTH_VIA_PHONE
        )

        // Running out of SMS, running out of calls, an invalid email or phone, and
        // GO_TO_AUTH_WITH_CONTACT all lead to AUTH_WITH_CONTACT.
        state.to(
            ChatStateMachineRepository.Event.NO_SMS_LEFT,
            ChatStateMachineRepository.State.AUTH_WITH_CONTACT
        )

        state.to(
            ChatStateMachineRepository.Event.NO_CALL_LEFT,
            ChatStateMachineRepository.State.AUTH_WITH_CONTACT
        )

        state.to(
            ChatStateMachineRepository.Event.REGISTER_VIA_EMAIL,
            ChatStateMachineRepository.State.REGISTER_VIA_EMAIL
        )

        state.to(
            ChatStateMachineRepository.Event.EMAIL_OR_PHONE_INVALID,
            ChatStateMachineRepository.State.AUTH_WITH_CONTACT
        )

        // Asking for the login code and retyping it both lead to the same password prompt state.
        state.to(
            ChatStateMachineRepository.Event.ASK_CODE_LOGIN,
            ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD
        )
        state.to(
            ChatStateMachineRepository.Event.RETYPE_CODE_LOGIN,
            ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD
        )

        state.to(
            ChatStateMachineRepository.Event.GO_TO_AUTH_WITH_CONTACT,
            ChatStateMachineRepository.State.AUTH_WITH_CONTACT
        )
    }
}
