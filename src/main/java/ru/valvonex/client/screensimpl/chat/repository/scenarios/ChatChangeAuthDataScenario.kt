/*
 * Builds the chat screen's state-machine states for changing a user's contact auth data:
 * confirming a code sent to the current contact, entering a new contact, confirming a code for the
 * new contact or setting a password, and a connection-failure state. Each state's onEnter appends
 * or patches bubble items in the shared chatItems list. Its onExit collapses the input bubbles
 * into a snapped summary, and the `to` calls declare which events move between states. contextData
 * is shared across states: CHANGE_INPUT_EMAIL writes mStoredNewChangeAuthDataType, and later
 * states read it to pick texts. Silent entries only patch bubbles that an earlier non-silent entry
 * created.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import android.annotation.SuppressLint
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider.EnterContact
import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatChangeAuthDataState
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.constants.ChangeAuthDataType
import ru.valvonex.models.PasswordRules
import ru.valvonex.statemachine.StateMachineDSL

/**
 * Holds no state of its own; everything a state needs comes through the arguments of setup, which
 * its lambdas capture.
 */
object ChatChangeAuthDataScenario {

    // Starts the resend-code countdown on the stored presenter
    @SuppressLint("CheckResult")
    private fun ChatContextData?.runTimer() {
        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 immediately, then 1..60 once a second, so
        // the mapped values run 60, 59, ..., 0 over sixty seconds. A null contextData or null
        // stored presenter skips the call entirely.
        this?.storedChatPresenter?.runTimer(
            Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .map { aLong: Long -> ChatAuthPhoneTimerState(60 - aLong) }
        )
    }

    /**
     * Registers six states on the receiver DSL. Every handler mutates the same chatItems list the
     * caller passed in, so the caller sees the bubbles change in place. passwordRules is read only
     * by CHANGE_REGISTER_EMAIL.
     */
    @JvmStatic
    fun ChatMachineDSL.setup(
        chatItems: ArrayList<ChatItemState>, res: ResourcesWrapper, passwordRules: PasswordRules?,
        contextData: ChatContextData?
    ) {
        // Code check for the current contact. The payload is a Pair whose first is the number of
        // tries left and whose second is the contact text shown in the message. A non-silent entry
        // needs a non-null payload, while a silent one tolerates null.
        state(ChatStateMachineRepository.State.CHANGE_CODE_EMAIL) {
            onEnter { event: Event?, payload: Any?, silent: Boolean ->
                when (event) {
                    // A wrong code does not add bubbles; it only switches the existing timer
                    // button into its error state.
                    Event.CHANGE_CODE_EMAIL_ERROR -> {
                        chatItems.setErrorState(ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON)
                    }
                    else -> {
                        // A silent entry adds nothing, so the timer button from an earlier
                        // non-silent entry must already exist.
                        if (silent) {
                            // Only refresh the number of tries left on the existing button
                            (payload as Pair<Int, String>?)?.let { amount ->
                                chatItems.updateChatItem(ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON) {
                                    (it as ChatAskPhoneNumberButtonState).triesLeft = amount.first
                                }
                            }
                        } else {
                            // Drops the failure bubble that CHANGE_FAILED_TO_CONNECT leaves as the
                            // only item, for when a retry arrives here from that state.
                            chatItems.removeBubbles(ChatChangeAuthDataItemProvider.EnterContact.ERROR_RESULT)
                            (payload as Pair<Int, String>).let {
                                // Appends the message, the focused code input and the timer button
                                // in that order. The message pairs the contact with the stored
                                // change type, and the button pairs the tries count with that
                                // type's isEmail.
                                chatItems.addAll(
                                    listOf(
                                        ChatChangeAuthDataItemProvider.EnterCode.MESSAGE.create(
                                            res,
                                            it.second to contextData?.mStoredChangeAuthDataType
                                        ),
                                        ChatChangeAuthDataItemProvider.EnterCode.CODE_INPUT.create(res, null)
                                            .apply {
                                                isFocused = true
                                            }, ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON.create(
                                            res,
                                            it.first to contextData?.mStoredChangeAuthDataType?.isEmail
                                        )
                                    )
                                )
                                // Starts the 60-second countdown once the bubbles are in place, on
                                // every non-silent entry.
                                contextData.runTimer()
                            }
                        }
                    }
                }
            }
            // Only leaving for CHANGE_INPUT_EMAIL counts as a confirmed code. The input and timer
            // bubbles go, the code message stays, and a snapped success line is added. Other exits
            // leave the list untouched.
            onExit { event: Event, payload: Any? ->
                when (event) {
                    Event.CHANGE_INPUT_EMAIL -> {
                        chatItems.removeBubbles(
                            ChatChangeAuthDataItemProvider.EnterCode.CODE_INPUT,
                            ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON
                        )
                        chatItems.add(
                            ChatChangeAuthDataItemProvider.EnterCode.MESSAGE_SUCCESSFUL_CONFIRMATION.create(res, null)
                                .apply {
                                    isSnapped = true
                                }
                        )
                    }
                    else -> {}
                }
            }
            // A wrong code re-enters this same state, which reaches the error branch above.
            to(Event.CHANGE_CODE_EMAIL_ERROR, ChatStateMachineRepository.State.CHANGE_CODE_EMAIL)
            to(Event.CHANGE_INPUT_EMAIL, ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL)
            to(Event.CHANGE_CODE_EMAIL, ChatStateMachineRepository.State.CHANGE_CODE_EMAIL)
        }
        // Entry of the new contact value.
        state(ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL) {
            onEnter { event: Event?, payload: Any?, silent: Boolean ->
                when (event) {
                    // The payload here is the contact text as a String. Success, exists and form
                    // bubbles are removed and added again, so repeated "already exists" answers do
                    // not stack copies.
                    Event.CHANGE_INPUT_EMAIL_EXISTS -> {
                        // Destructuring an array gives component1..3 by position, so the names
                        // follow the order of the three entries.
                        val (contactForm, existsMessage, successMessage) = arrayOf(
                            EnterContact.FORM,
                            EnterContact.MESSAGE_EXISTS,
                            EnterContact.MESSAGE_SUCCESS
                        )
                        chatItems.removeBubbles(contactForm, existsMessage, successMessage)
                        chatItems.addAll(
                            listOf(
                                successMessage.create(res, payload as String),
                                existsMessage.create(
                                    res,
                                    contextData?.mStoredNewChangeAuthDataType?.isEmail
                                ),
                                contactForm.create(
                                    res,
                                    contextData?.mStoredNewChangeAuthDataType?.isEmail
                                ).apply {
                                    isFocused = true
                                }
                            )
                        )
                    }
                    else -> {
                        // A silent entry marks the existing form as invalid and refocuses it
                        // instead of adding a new form.
                        if (silent) {
                            chatItems.updateChatItem(EnterContact.FORM) {
                                (it as ChatChangeAuthDataState).apply {
                                    isError = true
                                    isFocused = true
                                }
                            }
                        } else {
                            // Derives the type of the new contact from the original one. For
                            // example, ADD_PHONE_EMAIL becomes CHANGE_PHONE and ADD_EMAIL_PHONE
                            // becomes CHANGE_EMAIL; any other type is copied as is. This must run
                            // before the form at 152 reads isEmail, and later states read the same
                            // field.
                            when (contextData?.mStoredChangeAuthDataType) {
                                ChangeAuthDataType.ADD_PHONE_EMAIL -> {
                                    contextData.mStoredNewChangeAuthDataType = ChangeAuthDataType.CHANGE_PHONE
                                }
                                ChangeAuthDataType.ADD_EMAIL_PHONE -> {
                                    contextData.mStoredNewChangeAuthDataType = ChangeAuthDataType.CHANGE_EMAIL
                                }
                                else -> {
                                    // With a null contextData this assignment does nothing, and
                                    // the form below receives null for isEmail.
                                    contextData?.mStoredNewChangeAuthDataType = contextData?.mStoredChangeAuthDataType
                                }
                            }
                            // Clears a failure bubble left over from a retry out of
                            // CHANGE_FAILED_TO_CONNECT.
                            chatItems.removeBubbles(EnterContact.ERROR_RESULT)
                            // The prompt text follows the original type, while the form's input
                            // kind follows the derived new type.
                            chatItems.add(
                                EnterContact.MESSAGE.create(res, contextData?.mStoredChangeAuthDataType)
                            )
                            chatItems.add(
                                EnterContact.FORM.create(res, contextData?.mStoredNewChangeAuthDataType?.isEmail).apply {
                                    isFocused = true
                                }
                            )
                        }
                    }
                }
            }
            // Both ways forward collapse the entry bubbles into one snapped success line that
            // shows the submitted contact.
            onExit { event: Event, payload: Any? ->
                when (event) {
                    Event.CHANGE_FINISH_CODE_EMAIL, Event.CHANGE_REGISTER_EMAIL -> {
                        // CHANGE_REGISTER_EMAIL carries the contact as a String, and
                        // CHANGE_FINISH_CODE_EMAIL carries the same Pair of tries and contact as
                        // the code states.
                        val contactString: String = if (event == Event.CHANGE_REGISTER_EMAIL) {
                            payload as String
                        } else {
                            (payload as Pair<Int, String>).second
                        }
                        val (contactForm, existsMessage, successMessage) = arrayOf(
                            EnterContact.FORM,
                            EnterContact.MESSAGE_EXISTS,
                            EnterContact.MESSAGE_SUCCESS
                        )
                        chatItems.removeBubbles(contactForm, existsMessage, successMessage)
                        chatItems.add(successMessage.create(res, contactString).apply {
                            isSnapped = true
                        })
                    }
                    else -> {}
                }
            }
            to(Event.CHANGE_INPUT_EMAIL_EXISTS, ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL)
            to(Event.CHANGE_INPUT_EMAIL, ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL)
            to(Event.CHANGE_REGISTER_EMAIL, ChatStateMachineRepository.State.CHANGE_REGISTER_EMAIL)
            to(Event.CHANGE_FINISH_CODE_EMAIL, ChatStateMachineRepository.State.CHANGE_FINISH_CODE_EMAIL)
        }
        // Code check for the new contact. It has the same payload and silent rules as
        // CHANGE_CODE_EMAIL, but the message is MESSAGE_CHANGE and both texts read isEmail from
        // the new type.
        state(ChatStateMachineRepository.State.CHANGE_FINISH_CODE_EMAIL) {
            onEnter { event: Event?, payload: Any?, silent: Boolean ->
                if (silent) {
                    (payload as Pair<Int, String>?)?.let { amount ->
                        chatItems.updateChatItem(ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON) {
                            (it as ChatAskPhoneNumberButtonState).triesLeft = amount.first
                        }
                    }
                } else {
                    (payload as Pair<Int, String>).let {
                        // The timer button gets the tries count from payload.first, which a silent
                        // re-entry later refreshes in place.
                        chatItems.addAll(
                            listOf(
                                ChatChangeAuthDataItemProvider.EnterCode.MESSAGE_CHANGE.create(
                                    res, it.second to contextData?.mStoredNewChangeAuthDataType?.isEmail
                                ),
                                ChatChangeAuthDataItemProvider.EnterCode.CODE_INPUT.create(res, null).apply {
                                    isFocused = true
                                },
                                ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON.create(
                                    res,
                                    it.first to contextData?.mStoredNewChangeAuthDataType?.isEmail
                                ),
                            )
                        )
                    }
                    // Sits outside the let but inside the non-silent branch, so a silent
                    // tries-left update never restarts the countdown.
                    contextData.runTimer()
                }
            }
            // Leaving with a confirmed code swaps the input and timer for a final success message
            // that is keyed by the original change type.
            onExit { event: Event, payload: Any? ->
                when (event) {
                    Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL -> {
                        chatItems.removeBubbles(
                            ChatChangeAuthDataItemProvider.EnterCode.CODE_INPUT,
                            ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON
                        )
                        chatItems.add(
                            ChatChangeAuthDataItemProvider.EnterCode.MESSAGE_SUCCESSFUL_FINISH.create(
                                res, contextData?.mStoredChangeAuthDataType
                            )
                        )
                    }
                    else -> {}
                }
            }
            to(Event.CHANGE_FINISH_CODE_EMAIL, ChatStateMachineRepository.State.CHANGE_FINISH_CODE_EMAIL)
            to(Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL, ChatStateMachineRepository.State.CHANGE_FINISH_CODE_CONFIRM_EMAIL)
        }
        // Password setup for the new contact.
        state(ChatStateMachineRepository.State.CHANGE_REGISTER_EMAIL) {
            onEnter { event: Event?, payload: Any?, silent: Boolean ->
                when (event) {
                    // The payload is a Boolean that only toggles whether the continue button can
                    // be pressed.
                    Event.ENABLED_CONTINUE_BUTTON -> {
                        chatItems.updateChatItem(ChatChangeAuthDataItemProvider.RegisterEmail.CONTINUE_BUTTON) {
                            (it as ChatButtonState).isEnabled = payload as Boolean
                        }
                    }
                    // The safe cast means any payload that is not a Pair fills both password
                    // fields with empty strings instead of throwing.
                    Event.PASSWORD_CONFIRM -> {
                        val resultConfirmation: Pair<String, String>? = payload as? Pair<String, String>
                        chatItems.updateChatItem(ChatChangeAuthDataItemProvider.RegisterEmail.FORM) {
                            (it as ChatEmailRegisterState).apply {
                                password = resultConfirmation?.first ?: ""
                                passwordRepeated = resultConfirmation?.second ?: ""
                                isConfirmPasswordHidden = false
                            }
                        }
                        // After a confirm the button's action becomes REGISTER, and it stays
                        // disabled until an ENABLED_CONTINUE_BUTTON event enables it.
                        chatItems.updateChatItem(ChatChangeAuthDataItemProvider.RegisterEmail.CONTINUE_BUTTON) {
                            (it as ChatButtonState).apply {
                                buttonAction = ChatButtonState.ButtonAction.REGISTER
                                isEnabled = false
                            }
                        }
                    }
                    else -> {
                        // A silent entry flags both the form and the button as errors. It also
                        // keeps the confirm field visible and disables the button.
                        if (silent) {
                            chatItems.updateChatItem(ChatChangeAuthDataItemProvider.RegisterEmail.FORM) {
                                (it as ChatEmailRegisterState).apply {
                                    isError = true
                                    isConfirmPasswordHidden = false
                                }
                            }
                            chatItems.updateChatItem(ChatChangeAuthDataItemProvider.RegisterEmail.CONTINUE_BUTTON) {
                                (it as ChatButtonState).apply {
                                    isError = true
                                    isEnabled = false
                                }
                            }
                        } else {
                            // Destructuring follows the array order: message, form, then button.
                            val (message, form, button) = arrayOf(
                                ChatChangeAuthDataItemProvider.RegisterEmail.MESSAGE,
                                ChatChangeAuthDataItemProvider.RegisterEmail.FORM,
                                ChatChangeAuthDataItemProvider.RegisterEmail.CONTINUE_BUTTON
                            )
                            // The form and the button both receive passwordRules, which may be
                            // null.
                            chatItems.addAll(
                                listOf(
                                    message.create(res, null),
                                    form.create(res, passwordRules).apply {
                                        isFocused = true
                                    },
                                    button.create(res, passwordRules),
                                )
                            )
                        }
                    }
                }
            }
            // On finish, the form and button are removed while the message stays, and the same
            // final success message as the code path is added.
            onExit { event: Event, payload: Any? ->
                when (event) {
                    Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL -> {
                        chatItems.removeBubbles(
                            ChatChangeAuthDataItemProvider.RegisterEmail.FORM,
                            ChatChangeAuthDataItemProvider.RegisterEmail.CONTINUE_BUTTON
                        )
                        chatItems.add(
                            ChatChangeAuthDataItemProvider.EnterCode.MESSAGE_SUCCESSFUL_FINISH.create(
                                res, contextData?.mStoredChangeAuthDataType
                            )
                        )
                    }
                    else -> {}
                }
            }
            to(Event.CHANGE_REGISTER_EMAIL, ChatStateMachineRepository.State.CHANGE_REGISTER_EMAIL)
            to(Event.PASSWORD_CONFIRM, ChatStateMachineRepository.State.CHANGE_REGISTER_EMAIL)
            to(Event.ENABLED_CONTINUE_BUTTON, ChatStateMachineRepository.State.CHANGE_REGISTER_EMAIL)
            to(Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL, ChatStateMachineRepository.State.CHANGE_FINISH_CODE_CONFIRM_EMAIL)
        }
        // Declared with no handlers and no outgoing transitions in this block.
        state(ChatStateMachineRepository.State.CHANGE_FINISH_CODE_CONFIRM_EMAIL) {
        }
        // The failure state replaces the whole conversation with a single error bubble;
        // CHANGE_CODE_EMAIL and CHANGE_INPUT_EMAIL remove it on their non-silent entries.
        state(ChatStateMachineRepository.State.CHANGE_FAILED_TO_CONNECT) {
            onEnter { _: Event?, _: Any?, _: Boolean ->
                chatItems.clear()
                chatItems.add(ChatChangeAuthDataItemProvider.EnterContact.ERROR_RESULT.create(res, null))
            }
            to(Event.CHANGE_FAILED_TO_CONNECT, ChatStateMachineRepository.State.CHANGE_FAILED_TO_CONNECT)
            // INITIAL restarts the flow at the first code check.
            to(Event.INITIAL, ChatStateMachineRepository.State.CHANGE_CODE_EMAIL)
            to(Event.CHANGE_INPUT_EMAIL, ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL)
            to(Event.CHANGE_CODE_EMAIL, ChatStateMachineRepository.State.CHANGE_CODE_EMAIL)
        }
    }
}
