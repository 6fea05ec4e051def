/*
 * Sets up the chat state for email password login. On entry it hands off to
 * EmailStateEnterHandler. On exit it prunes the shared chatItems list according to the event that
 * leaves the state. It then maps each outgoing event to its next state. The enter handler and the
 * exit branches work on the same chatItems list, so whatever is added on entry is what the exit
 * branches remove by item key.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.ASK_CODE_LOGIN
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.BACK
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.EMAIL_OTP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PASSWORD_INVALID
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PASSWORD_VALID
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RESET_PASSWORD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.RETYPE_CERTIFICATE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.PasswordRules
import ru.valvonex.statemachine.State

/**
 * A function object: the state machine setup calls it once with the state's builder, and all
 * wiring happens inside invoke.
 */
internal class ChatAuthScenarioSetup7(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
    private val chatContextData: ChatContextData,
    private val passwordRules: PasswordRules
) : (ChatMachineState) -> Unit {
    override fun invoke(setup: ChatMachineState) {
        // The entry behaviour receives the same chatItems list, resources, context and password
        // rules that the exit branches below rely on.
        setup.onEnter(EmailStateEnterHandler(chatItems, resourcesWrapper, chatContextData, passwordRules))

        // The branch is picked by the event that ends this state. PASSWORD_INVALID,
        // RETYPE_CERTIFICATE and ASK_CODE_LOGIN fall into else, so the list is left unchanged on
        // those transitions.
        setup.onExit { event, nextPhase ->
            when (event) {
                // The register-email message is updated in place rather than removed (its back
                // button is hidden), so it stays visible after the login succeeds.
                PASSWORD_VALID -> {
                    chatItems.updateChatItem(ChatAuthItemProvider.RegisterEmail.MESSAGE_WITH_BUTTON, EmailStateExitBackButtonReset)
                    // Only the input and the switch-method bubble go here, so LoginEmail.MESSAGE
                    // and the enter-password prompt stay in the conversation after a successful
                    // login.
                    chatItems.removeBubbles(*arrayOf(ChatAuthItemProvider.LoginEmail.INPUT))
                    chatItems.removeBubbles(*arrayOf(ChatAuthItemProvider.LoginEmail.SWITCH_TO_NEXT_METHOD))
                }

                // The input and the prompt are removed, but LoginEmail.MESSAGE is kept. The
                // reset-password state's exit handler in ChatAuthScenarioSetup8 removes it later.
                RESET_PASSWORD -> {
                    chatItems.removeBubbles(
                        arrayOf(
                            ChatAuthItemProvider.LoginEmail.INPUT,
                            ChatAuthItemProvider.LoginEmail.ENTER_YOUR_PASSWORD_MESSAGE
                        )
                    )
                    chatItems.removeBubbles(*arrayOf(ChatAuthItemProvider.LoginEmail.SWITCH_TO_NEXT_METHOD))
                }

                // Removes every LoginEmail key one call at a time, then the register-email
                // message, so AUTH is reached with none of this step's bubbles left.
                BACK -> {
                    ChatAuthItemProvider.LoginEmail.values().forEach {
                        chatItems.removeBubbles(*arrayOf(it))
                    }
                    chatItems.removeBubbles(*arrayOf(ChatAuthItemProvider.RegisterEmail.MESSAGE_WITH_BUTTON))
                }

                // Unlike PASSWORD_VALID, this branch also drops LoginEmail.MESSAGE and the
                // password prompt, since the conversation moves on to a one-time code.
                EMAIL_OTP -> {
                    chatItems.removeBubbles(*arrayOf(ChatAuthItemProvider.LoginEmail.INPUT))
                    chatItems.removeBubbles(*arrayOf(ChatAuthItemProvider.LoginEmail.MESSAGE))
                    chatItems.removeBubbles(*arrayOf(ChatAuthItemProvider.LoginEmail.ENTER_YOUR_PASSWORD_MESSAGE))
                    chatItems.removeBubbles(*arrayOf(ChatAuthItemProvider.LoginEmail.SWITCH_TO_NEXT_METHOD))
                }

                else -> {}
            }
        }

        // Seven events are mapped, each to one next state. BACK goes to AUTH, which matches the
        // BACK branch above clearing all of this step's items.
        setup.to(BACK, ChatStateMachineRepository.State.AUTH)
        setup.to(PASSWORD_INVALID, ChatStateMachineRepository.State.LOGIN_VIA_EMAIL)
        setup.to(PASSWORD_VALID, ChatStateMachineRepository.State.LOGIN_SUCCESSFUL)
        setup.to(EMAIL_OTP, ChatStateMachineRepository.State.EMAIL_OTP)
        setup.to(RESET_PASSWORD, ChatStateMachineRepository.State.RESET_PASSWORD)
        setup.to(RETYPE_CERTIFICATE, ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION)
        setup.to(ASK_CODE_LOGIN, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
    }
}
