/*
 * Configures a chat state machine state for entering an email one-time code. invoke installs an
 * enter callback that edits the shared chatItems list. Depending on the flag, event and payload,
 * it adds the full email OTP item set, flags a wrong code, refreshes the timer, or rebuilds,
 * extends or patches items from the stored email metadata. The exit callback and the
 * event-to-state transitions are registered from inside that enter callback, so they are set up
 * each time the state is entered rather than when invoke runs.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.setDefaultState
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.statemachine.State

/**
 * Обработчик онЭнтер для статегии ввода кода EmailOTP
 */
internal class ChatAuthStateEnterHandler(
    private val chatContextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : (Any?) -> Unit {

    /**
     * The argument must be a State with this repository's State and Event types. A non-State
     * object or null throws at the cast, while the generic arguments are unchecked and could only
     * fail later.
     */
    override fun invoke(stateObj: Any?) {
        val state = stateObj as State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>
        state.onEnter { event, payload, isFirstTimeEntered ->
            val isWrongCode = isFirstTimeEntered && event == ChatStateMachineRepository.Event.CODE_INVALID

            // Without context data the enter callback changes no items, but the exit callback and
            // transitions below are still registered.
            chatContextData?.let { contextData ->
                if (!isFirstTimeEntered) {
                    // When the flag is false, the whole email OTP item set is appended from the
                    // context data.
                    ChatAuthScenario.addItemsForAuthByEmailOtp(contextData, chatItems, resourcesWrapper)
                } else if (isWrongCode) {
                    // Only the code input goes into error state, and the other bubbles are left as
                    // they are.
                    chatItems.setErrorState(ChatAuthItemProvider.EmailOtp.CODE_INPUT)
                } else if (isFirstTimeEntered) {
                    when (event) {
                        // HIDE_SUCCESS_ICON touches only the timer button, which is reset to its
                        // default state and then patched by ChatAuthStoredTriesLeft.
                        ChatStateMachineRepository.Event.HIDE_SUCCESS_ICON -> {
                            chatItems.setDefaultState(ChatAuthItemProvider.EmailOtp.TIMER_BUTTON)
                            chatItems.updateChatItem(
                                ChatAuthItemProvider.EmailOtp.TIMER_BUTTON,
                                ChatAuthStoredTriesLeft(contextData)
                            )
                        }
                        else -> {
                            // Any other event reaching this point, such as EMAIL_OTP or
                            // NO_CALL_LEFT, must carry an AuthByPhone payload, or this cast
                            // throws.
                            val authPayload = payload as ChatContextData.Data.AuthByPhone
                            when {
                                // The cases are tried in order, so switchToNextMethod wins over
                                // addAdditionalMethod. Every email OTP bubble is removed before
                                // the set is re-added, so no duplicates are left.
                                authPayload.switchToNextMethod -> {
                                    ChatAuthItemProvider.EmailOtp.values().forEach { chatItems.removeBubbles(it) }
                                    ChatAuthScenario.addItemsForAuthByEmailOtp(contextData, chatItems, resourcesWrapper)
                                }
                                // The switch button is appended at most once. If it is already
                                // present, or no additional email metadata is stored, control
                                // falls through to the patch branch. For example,
                                // addAdditionalMethod true with the button already shown just
                                // refreshes the items. The button's label comes from next_button.
                                authPayload.addAdditionalMethod &&
                                        !chatItems.containsElement(ChatAuthItemProvider.EmailOtp.SWITCH_TO_NEXT_METHOD) &&
                                        contextData.storedAdditionalEmailMetadata != null ->
                                    chatItems.add(
                                        ChatAuthItemProvider.EmailOtp.SWITCH_TO_NEXT_METHOD.create(
                                            resourcesWrapper, contextData.storedAdditionalEmailMetadata?.next_button
                                        )
                                    )
                                else -> {
                                    // The items are refreshed in place rather than re-added. The
                                    // three items after this message are first put into default
                                    // state and then patched.
                                    chatItems.updateChatItem(
                                        ChatAuthItemProvider.EmailOtp.MESSAGE_INPUT_YOUR_EMAIL_OTP,
                                        ChatAuthStoredMessage(contextData)
                                    )
                                    chatItems.setDefaultState(ChatAuthItemProvider.EmailOtp.MESSAGE_INSTRUCTION_EMAIL_OTP)
                                    chatItems.updateChatItem(
                                        ChatAuthItemProvider.EmailOtp.MESSAGE_INSTRUCTION_EMAIL_OTP,
                                        function = { item: ChatItemState ->
                                            (item as ChatLeftMessageState).title =
                                                contextData.storedEmailMetadata?.message ?: ""
                                        }
                                    )
                                    // The number of code cells follows code_length and falls back
                                    // to 4 when the metadata or the field is missing. For example,
                                    // a code_length of 6 gives six cells.
                                    chatItems.setDefaultState(ChatAuthItemProvider.EmailOtp.CODE_INPUT)
                                    chatItems.updateChatItem(
                                        ChatAuthItemProvider.EmailOtp.CODE_INPUT,
                                        function = { item: ChatItemState ->
                                            (item as ChatCodeInputState).countElements =
                                                contextData.storedEmailMetadata?.code_length ?: 4
                                        }
                                    )
                                    chatItems.setDefaultState(ChatAuthItemProvider.EmailOtp.TIMER_BUTTON)
                                    chatItems.updateChatItem(
                                        ChatAuthItemProvider.EmailOtp.TIMER_BUTTON,
                                        function = { item: ChatItemState ->
                                            (item as ChatAskPhoneNumberButtonState).also {
                                                // Missing metadata gives zero tries left. The
                                                // success icon flag is copied from the payload's
                                                // hideSuccessButton, and the spam text is always
                                                // shown here.
                                                it.triesLeft = contextData.storedEmailMetadata?.tries_left ?: 0
                                                it.showSuccessIcon = authPayload.hideSuccessButton
                                                it.showSpamText = true
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Cleanup depends on the event that leaves the state, and events not listed leave the
            // items unchanged.
            state.onExit { exitEvent, _ ->
                when (exitEvent) {
                    // Going back to AUTH clears every Default bubble, the register email message
                    // and all email OTP bubbles.
                    ChatStateMachineRepository.Event.BACK -> {
                        ChatAuthItemProvider.Default.values().forEach { chatItems.removeBubbles(it) }
                        chatItems.removeBubbles(ChatAuthItemProvider.RegisterEmail.MESSAGE_WITH_BUTTON)
                        ChatAuthItemProvider.EmailOtp.values().forEach { chatItems.removeBubbles(it) }
                    }
                    // On a valid code the register email message stays but loses its back button,
                    // and the OTP bubbles are removed.
                    ChatStateMachineRepository.Event.LOGIN_CODE_VALID,
                    ChatStateMachineRepository.Event.REGISTER_CODE_VALID -> {
                        chatItems.updateChatItem(
                            ChatAuthItemProvider.RegisterEmail.MESSAGE_WITH_BUTTON,
                            function = { item: ChatItemState ->
                                (item as ChatRightMessageState).withBackBtn = false
                            }
                        )
                        ChatAuthItemProvider.EmailOtp.values().forEach { chatItems.removeBubbles(it) }
                    }
                    // Switching to email login or registration drops only the OTP bubbles.
                    ChatStateMachineRepository.Event.LOGIN_VIA_EMAIL,
                    ChatStateMachineRepository.Event.REGISTER_VIA_EMAIL -> {
                        ChatAuthItemProvider.EmailOtp.values().forEach { chatItems.removeBubbles(it) }
                    }
                    else -> {
                    }
                }
            }
            // Four events lead to State.EMAIL_OTP: EMAIL_OTP, HIDE_SUCCESS_ICON, CODE_INVALID and
            // NO_CALL_LEFT. The enter branches above handle those events. The other events lead
            // away, and the exit callback cleans up for BACK, both code-valid events and both
            // via-email events.
            state.to(ChatStateMachineRepository.Event.EMAIL_OTP, ChatStateMachineRepository.State.EMAIL_OTP)
            state.to(ChatStateMachineRepository.Event.LOGIN_VIA_EMAIL, ChatStateMachineRepository.State.LOGIN_VIA_EMAIL)
            state.to(ChatStateMachineRepository.Event.REGISTER_VIA_EMAIL, ChatStateMachineRepository.State.REGISTER_VIA_EMAIL)
            state.to(ChatStateMachineRepository.Event.HIDE_SUCCESS_ICON, ChatStateMachineRepository.State.EMAIL_OTP)
            state.to(ChatStateMachineRepository.Event.REGISTER_CODE_VALID, ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL)
            state.to(ChatStateMachineRepository.Event.LOGIN_CODE_VALID, ChatStateMachineRepository.State.LOGIN_SUCCESSFUL)
            state.to(ChatStateMachineRepository.Event.CODE_INVALID, ChatStateMachineRepository.State.EMAIL_OTP)
            state.to(ChatStateMachineRepository.Event.NO_CALL_LEFT, ChatStateMachineRepository.State.EMAIL_OTP)
            state.to(ChatStateMachineRepository.Event.BACK, ChatStateMachineRepository.State.AUTH)
            state.to(ChatStateMachineRepository.Event.RETYPE_CERTIFICATE, ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION)
            state.to(ChatStateMachineRepository.Event.ASK_CODE_LOGIN, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
        }
    }
}
