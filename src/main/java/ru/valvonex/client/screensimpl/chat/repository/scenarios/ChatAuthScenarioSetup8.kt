/*
 * Sets up the chat state for resetting a password. On entry it appends a reset message and a
 * button. On every exit it strips those reset items and LoginEmail.MESSAGE, and on BACK also the
 * register-email message. It then maps the outgoing events, three of which lead back to
 * LOGIN_VIA_EMAIL.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.ADD_ANOTHER_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.ASK_CODE_LOGIN
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.BACK
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PASSWORD_INVALID
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PASSWORD_VALID
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RETYPE_CERTIFICATE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RETYPE_PASSWORD
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAuthScenarioSetup8(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : (ChatMachineState) -> Unit {
    override fun invoke(setup: ChatMachineState) {
        // The three entry arguments are ignored. The message is appended before the button, and
        // both are created with a null argument.
        setup.onEnter { _, _, _ ->
            chatItems.add(
                ChatAuthItemProvider.ResetPassword.MESSAGE.create(resourcesWrapper, null),
            )
            chatItems.add(
                ChatAuthItemProvider.ResetPassword.BUTTON.create(resourcesWrapper, null),
            )
        }

        // This cleanup runs for every exit event, before the event-specific part below.
        setup.onExit { event, _ ->
            ChatAuthItemProvider.ResetPassword.values().forEach {
                chatItems.removeBubbles(*arrayOf(it))
            }
            // This is the LoginEmail.MESSAGE that ChatAuthScenarioSetup7 keeps on RESET_PASSWORD;
            // it is removed here whatever the next state is.
            chatItems.removeBubbles(*arrayOf(ChatAuthItemProvider.LoginEmail.MESSAGE))

            when (event) {
                // Only BACK also removes the register-email message, the same as Setup7's BACK
                // branch, so AUTH shows neither step's bubbles.
                BACK -> {
                    chatItems.removeBubbles(
                        arrayOf(ChatAuthItemProvider.RegisterEmail.MESSAGE_WITH_BUTTON)
                    )
                }

                else -> {}
            }
        }

        setup.to(PASSWORD_VALID, ChatStateMachineRepository.State.LOGIN_SUCCESSFUL)
        setup.to(PASSWORD_INVALID, ChatStateMachineRepository.State.LOGIN_VIA_EMAIL)
        // PASSWORD_INVALID, RETYPE_PASSWORD and ADD_ANOTHER_METHOD all return to LOGIN_VIA_EMAIL.
        setup.to(RETYPE_PASSWORD, ChatStateMachineRepository.State.LOGIN_VIA_EMAIL)
        setup.to(ADD_ANOTHER_METHOD, ChatStateMachineRepository.State.LOGIN_VIA_EMAIL)
        setup.to(BACK, ChatStateMachineRepository.State.AUTH)
        setup.to(RETYPE_CERTIFICATE, ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION)
        setup.to(ASK_CODE_LOGIN, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
    }
}
