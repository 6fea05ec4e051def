/*
 * Defines the pincode-change flow of the chat screen as states on the chat state machine: checking
 * the current pin, recovering it by email, entering and retyping a new pin, and showing the
 * result. Each state's onEnter edits the one shared chatItems list in place, either clearing it
 * and rebuilding bubbles from ChatSetPincodeItemProvider factories, or patching it with
 * removeBubbles, updateChatItem and containsElement on error events. The `to` calls declare which
 * event leads to which state. In CONFIRM_EMAIL and RESTORE_PINCODE, a true loading flag only
 * switches off button spinners and takes precedence over the event.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatSetPincodeItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

object ChatEditPincodeScenario {
    /**
     * Registers the states on dsl; the lambdas capture chatItems and run later, whenever the
     * machine enters a state, so the list passed here must be the same instance the screen
     * renders.
     */
    @JvmStatic
    @Suppress("LongMethod", "DuplicatedCode")
    fun setup(
        dsl: ChatMachineDSL,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
    ) {
        with(dsl) {
            state(ChatStateMachineRepository.State.EDIT_PINCODE) {
                // The third onEnter argument, the loading flag, is not used in this state.
                onEnter { event, data, _ ->
                    with(chatItems) {
                        when (event) {
                            ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT -> {
                                // Clearing first means re-entry through the EDIT_PINCODE_EVENT
                                // self-transition rebuilds the screen rather than appending a
                                // second copy of every bubble.
                                clear()
                                // The sent notice is added only when data is a String; for null or
                                // any other type the list starts with the current-pin prompt.
                                if (data is String) {
                                    add(ChatSetPincodeItemProvider.EditPincode.PINCODE_SENT.create(resourcesWrapper, data))
                                }
                                add(ChatSetPincodeItemProvider.EditPincode.SET_CURRENT_PINCODE.create(resourcesWrapper, null))
                                val codeInput = ChatSetPincodeItemProvider.Default.CODE_INPUT.create(resourcesWrapper, null)
                                // Factory results are mutable, so focus is set on the new input
                                // before it goes into the list.
                                codeInput.isFocused = true
                                add(codeInput)
                                add(ChatSetPincodeItemProvider.EditPincode.I_FORGET_PINCODE.create(resourcesWrapper, null))
                            }

                            // Same layout as EDIT_PINCODE_EVENT, except that the header is the
                            // email notice and data is passed on without a type check.
                            ChatStateMachineRepository.Event.EDIT_PINCODE_EMAIL_EVENT -> {
                                clear()
                                add(ChatSetPincodeItemProvider.EditPincode.PINCODE_SENT_EMAIL.create(resourcesWrapper, data))
                                add(ChatSetPincodeItemProvider.EditPincode.SET_CURRENT_PINCODE.create(resourcesWrapper, null))
                                val codeInput = ChatSetPincodeItemProvider.Default.CODE_INPUT.create(resourcesWrapper, null)
                                codeInput.isFocused = true
                                add(codeInput)
                                add(ChatSetPincodeItemProvider.EditPincode.I_FORGET_PINCODE.create(resourcesWrapper, null))
                            }

                            // Patches the list in place instead of clearing it, so the entered-pin
                            // layout stays. Trace: [SENT, SET_CURRENT, CODE_INPUT, I_FORGET]
                            // becomes [SENT, SET_CURRENT, CODE_INPUT(error), PIN_IS_WRORNG_ERROR,
                            // I_FORGET]. A second wrong pin removes I_FORGET, finds the error
                            // already present and re-appends I_FORGET, which gives the same list.
                            ChatStateMachineRepository.Event.PIN_IS_WRONG -> {
                                // "I forgot" link is moved below the error message
                                removeBubbles(ChatSetPincodeItemProvider.EditPincode.I_FORGET_PINCODE)
                                // In the usual layout the prompt is already present and nothing
                                // changes; if it is absent, it is appended at the end.
                                if (!containsElement(ChatSetPincodeItemProvider.EditPincode.SET_CURRENT_PINCODE)) {
                                    add(ChatSetPincodeItemProvider.EditPincode.SET_CURRENT_PINCODE.create(resourcesWrapper, null))
                                }
                                // The lambda casts the matched item; a CODE_INPUT bubble of any
                                // type other than ChatCodeInputState would throw
                                // ClassCastException.
                                updateChatItem(ChatSetPincodeItemProvider.Default.CODE_INPUT) { (it as ChatCodeInputState).apply { isError = true } }
                                if (!containsElement(ChatSetPincodeItemProvider.Default.PIN_IS_WRORNG_ERROR)) {
                                    add(ChatSetPincodeItemProvider.Default.PIN_IS_WRORNG_ERROR.create(resourcesWrapper, null))
                                }
                                // Always appended last, so the link ends up below the error
                                // bubble.
                                add(ChatSetPincodeItemProvider.EditPincode.I_FORGET_PINCODE.create(resourcesWrapper, null))
                            }

                            else -> {}
                        }
                    }
                }
                // edit pincode screen actions
                to(ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT, ChatStateMachineRepository.State.EDIT_PINCODE)
                // A correct current pin leaves this flow's checking step and moves to entering a
                // new pin.
                to(ChatStateMachineRepository.Event.PIN_IS_RIGHT, ChatStateMachineRepository.State.SET_NEW_PINCODE)
                to(ChatStateMachineRepository.Event.PIN_IS_WRONG, ChatStateMachineRepository.State.EDIT_PINCODE)
                // Re-enters EDIT_PINCODE, but onEnter has no branch for PIN_RETYPED, so the list
                // is left unchanged.
                to(ChatStateMachineRepository.Event.PIN_RETYPED, ChatStateMachineRepository.State.EDIT_PINCODE)
                to(ChatStateMachineRepository.Event.PIN_FORGOT, ChatStateMachineRepository.State.RESTORE_PINCODE)
                to(ChatStateMachineRepository.Event.CONFIRM_EMAIL_FOR_PIN, ChatStateMachineRepository.State.CONFIRM_EMAIL)
                to(ChatStateMachineRepository.Event.ENABLE_PINCODE_FOR_PROFILES_EVENT, ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES)
            }

            state(ChatStateMachineRepository.State.CONFIRM_EMAIL) {
                onEnter { event, data, isLoading ->
                    with(chatItems) {
                        when {
                            // Comparing with true treats a null flag as false. When it is true,
                            // the event is ignored and only the spinners on both confirm buttons
                            // are reset.
                            isLoading == true -> {
                                updateChatItem(ChatSetPincodeItemProvider.EditPincode.CONFIRM_EMAIL_BUTTON_CONTINUE) { (it as ChatButtonState).apply { this.isLoading = false } }
                                updateChatItem(ChatSetPincodeItemProvider.EditPincode.CONFIRM_EMAIL_BUTTON_CANCEL) { (it as ChatButtonState).apply { this.isLoading = false } }
                            }
                            event == ChatStateMachineRepository.Event.CONFIRM_EMAIL_FOR_PIN -> {
                                // Bubbles are removed one by one instead of clearing the list, so
                                // the current-pin prompt stays above the new email confirmation
                                // message and buttons.
                                removeBubbles(ChatSetPincodeItemProvider.Default.CODE_INPUT)
                                removeBubbles(ChatSetPincodeItemProvider.EditPincode.I_FORGET_PINCODE)
                                removeBubbles(ChatSetPincodeItemProvider.Default.REENTER_ERROR)
                                removeBubbles(ChatSetPincodeItemProvider.EditPincode.PINCODE_SENT)
                                removeBubbles(ChatSetPincodeItemProvider.EditPincode.PINCODE_SENT_EMAIL)
                                removeBubbles(ChatSetPincodeItemProvider.Default.PIN_IS_WRORNG_ERROR)
                                // data is forwarded unchanged to the message factory.
                                add(ChatSetPincodeItemProvider.EditPincode.CONFIRM_EMAIL_MESSAGE.create(resourcesWrapper, data))
                                add(ChatSetPincodeItemProvider.EditPincode.CONFIRM_EMAIL_BUTTON_CONTINUE.create(resourcesWrapper, null))
                                add(ChatSetPincodeItemProvider.EditPincode.CONFIRM_EMAIL_BUTTON_CANCEL.create(resourcesWrapper, null))
                            }
                            else -> {}
                        }
                    }
                }
                // These transitions lead back to the pin entry screen, either plain or with the
                // email-sent header.
                to(ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT, ChatStateMachineRepository.State.EDIT_PINCODE)
                to(ChatStateMachineRepository.Event.CONFIRM_EMAIL_FOR_PIN, ChatStateMachineRepository.State.CONFIRM_EMAIL)
                to(ChatStateMachineRepository.Event.EDIT_PINCODE_EMAIL_EVENT, ChatStateMachineRepository.State.EDIT_PINCODE)
                to(ChatStateMachineRepository.Event.PIN_FORGOT, ChatStateMachineRepository.State.RESTORE_PINCODE)
            }

            state(ChatStateMachineRepository.State.RESTORE_PINCODE) {
                onEnter { event, data, isLoading ->
                    with(chatItems) {
                        when {
                            // Same loading handling as CONFIRM_EMAIL, applied to the send and
                            // cancel buttons of the reminder screen.
                            isLoading == true -> {
                                updateChatItem(ChatSetPincodeItemProvider.EditPincode.SEND_PINCODE_BUTTON) { (it as ChatButtonState).apply { this.isLoading = false } }
                                updateChatItem(ChatSetPincodeItemProvider.EditPincode.CANCEL_SEND_PINCODE_BUTTON) { (it as ChatButtonState).apply { this.isLoading = false } }
                            }
                            event == ChatStateMachineRepository.Event.PIN_FORGOT -> {
                                // Replaces the whole list: the current-pin prompt, the reminder
                                // built from data, then the send and cancel buttons.
                                clear()
                                add(ChatSetPincodeItemProvider.EditPincode.SET_CURRENT_PINCODE.create(resourcesWrapper, null))
                                add(ChatSetPincodeItemProvider.EditPincode.PINCODE_REMINDER.create(resourcesWrapper, data))
                                add(ChatSetPincodeItemProvider.EditPincode.SEND_PINCODE_BUTTON.create(resourcesWrapper, null))
                                add(ChatSetPincodeItemProvider.EditPincode.CANCEL_SEND_PINCODE_BUTTON.create(resourcesWrapper, null))
                            }
                            else -> {}
                        }
                    }
                }
                // Re-entering with PIN_FORGOT rebuilds the reminder screen from scratch because
                // that branch clears the list first.
                to(ChatStateMachineRepository.Event.PIN_FORGOT, ChatStateMachineRepository.State.RESTORE_PINCODE)
                to(ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT, ChatStateMachineRepository.State.EDIT_PINCODE)
            }

            // Entering a new pin uses SetNewPincode.CODE_INPUT, a different provider entry from
            // the Default.CODE_INPUT used on the check and retype screens.
            state(ChatStateMachineRepository.State.SET_NEW_PINCODE) {
                onEnter { event, _, _ ->
                    with(chatItems) {
                        when (event) {
                            ChatStateMachineRepository.Event.PIN_IS_RIGHT -> {
                                clear()
                                add(ChatSetPincodeItemProvider.SetNewPincode.SET_NEW_PINCODE.create(resourcesWrapper, null))
                                val codeInput = ChatSetPincodeItemProvider.SetNewPincode.CODE_INPUT.create(resourcesWrapper, null)
                                codeInput.isFocused = true
                                add(codeInput)
                            }

                            else -> {}
                        }
                    }
                }
                to(ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT, ChatStateMachineRepository.State.EDIT_PINCODE)
                // After the new pin is entered, RETYPE_PINCODE_EVENT moves on to the confirmation
                // entry.
                to(ChatStateMachineRepository.Event.RETYPE_PINCODE_EVENT, ChatStateMachineRepository.State.RETYPE_EDITED_PINCODE)
            }

            // Second entry of the new pin; the outcome events lead to PINCODE_RESET, to
            // PINCODE_RESET_ERROR, or back here on a mismatch.
            state(ChatStateMachineRepository.State.RETYPE_EDITED_PINCODE) {
                onEnter { event, _, _ ->
                    with(chatItems) {
                        when (event) {
                            ChatStateMachineRepository.Event.RETYPE_PINCODE_EVENT -> {
                                clear()
                                add(ChatSetPincodeItemProvider.Default.REENTER_MESSAGE.create(resourcesWrapper, true))
                                val codeInput = ChatSetPincodeItemProvider.Default.CODE_INPUT.create(resourcesWrapper, null)
                                codeInput.isFocused = true
                                add(codeInput)
                            }

                            // A mismatch patches the list: the input is flagged as an error and
                            // REENTER_ERROR is added once. Unlike EDIT_PINCODE, there is no
                            // trailing link here to move below it.
                            ChatStateMachineRepository.Event.PIN_IS_WRONG -> {
                                updateChatItem(ChatSetPincodeItemProvider.Default.CODE_INPUT) { (it as ChatCodeInputState).apply { isError = true } }
                                if (!containsElement(ChatSetPincodeItemProvider.Default.REENTER_ERROR)) {
                                    add(ChatSetPincodeItemProvider.Default.REENTER_ERROR.create(resourcesWrapper, null))
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // Success and failure of saving the new pin each lead to their own result state.
                to(ChatStateMachineRepository.Event.PIN_SET_EVENT, ChatStateMachineRepository.State.PINCODE_RESET)
                to(ChatStateMachineRepository.Event.PIN_SET_ERROR_EVENT, ChatStateMachineRepository.State.PINCODE_RESET_ERROR)
                to(ChatStateMachineRepository.Event.PIN_IS_WRONG, ChatStateMachineRepository.State.RETYPE_EDITED_PINCODE)
            }

            // This block registers no outgoing transitions for PINCODE_RESET, so the flow ends on
            // the result screen.
            state(ChatStateMachineRepository.State.PINCODE_RESET) {
                onEnter { event, data, _ ->
                    with(chatItems) {
                        when (event) {
                            ChatStateMachineRepository.Event.PIN_SET_EVENT -> {
                                clear()
                                // The result bubble is built from data, after all earlier bubbles
                                // have been cleared.
                                add(ChatSetPincodeItemProvider.SetNewPincode.PINCODE_RESET_RESULT.create(resourcesWrapper, data))
                            }

                            else -> {}
                        }
                    }
                }
            }

            // Failure screen; its only registered transition is EDIT_PINCODE_EVENT, which clears
            // this screen and starts the flow again from the current-pin check.
            state(ChatStateMachineRepository.State.PINCODE_RESET_ERROR) {
                onEnter { event, _, _ ->
                    with(chatItems) {
                        when (event) {
                            ChatStateMachineRepository.Event.PIN_SET_ERROR_EVENT -> {
                                clear()
                                add(ChatSetPincodeItemProvider.Default.PINCODE_SET_ERROR.create(resourcesWrapper, false))
                            }

                            else -> {}
                        }
                    }
                }
                to(ChatStateMachineRepository.Event.EDIT_PINCODE_EVENT, ChatStateMachineRepository.State.EDIT_PINCODE)
            }
        }
    }
}
