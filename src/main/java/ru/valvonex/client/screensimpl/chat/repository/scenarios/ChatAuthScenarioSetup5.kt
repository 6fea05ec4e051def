/*
 * Configures one chat state machine state for email registration: an entry handler builds or
 * updates the registration form in the shared chatItems list, an exit handler removes it, and a
 * transition table maps each event to a target state. Both handlers get the same list, so the
 * items the first one adds are the ones the second one removes.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.PasswordRules
import ru.valvonex.statemachine.State

internal class ChatAuthScenarioSetup5(
    private val chatContextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
    private val passwordRules: PasswordRules,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        with(state) {
            onEnter(
                ChatAuthScenarioSetup5_1(
                    chatContextData = chatContextData,
                    chatItems = chatItems,
                    resourcesWrapper = resourcesWrapper,
                    passwordRules = passwordRules,
                ),
            )
            // The exit handler needs only the list, because it updates or removes items that
            // already exist.
            onExit(ChatAuthScenarioSetup5_2(chatItems))

            // Of the events that lead elsewhere, only PASSWORD_VALID, EMAIL_OTP and BACK make the
            // exit handler remove items; RETYPE_CERTIFICATE and ASK_CODE_LOGIN leave them in
            // place.
            to(Event.PASSWORD_VALID, ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL)
            // Each event mapped to REGISTER_VIA_EMAIL matches a case in the entry handler's update
            // branch.
            to(Event.PASSWORD_INVALID, ChatStateMachineRepository.State.REGISTER_VIA_EMAIL)
            to(Event.PASSWORD_CONFIRM, ChatStateMachineRepository.State.REGISTER_VIA_EMAIL)
            to(Event.EMAIL_OTP, ChatStateMachineRepository.State.EMAIL_OTP)
            to(Event.BACK, ChatStateMachineRepository.State.AUTH)
            to(Event.RETYPE_CERTIFICATE, ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION)
            to(Event.ASK_CODE_LOGIN, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
            to(Event.ENABLED_CONTINUE_BUTTON, ChatStateMachineRepository.State.REGISTER_VIA_EMAIL)
            to(Event.ADD_ANOTHER_METHOD, ChatStateMachineRepository.State.REGISTER_VIA_EMAIL)
            to(Event.PERFORM_CLICK_REGISTRATION_FORM, ChatStateMachineRepository.State.REGISTER_VIA_EMAIL)
        }
    }
}
