/*
 * Builds the delete-account part of the chat state machine by registering its states on the given
 * DSL. Every state's onEnter appends bubbles to the shared chatItems list, and most onExit
 * handlers turn buttons or inputs into result messages, so the list grows as a running
 * conversation. All states get the same event-to-state table from transformEventToState, so any
 * delete-account event can move the chat from any of these states. Each state casts the event
 * payload to its own type (a Pair, a String or a ProlongationNavigationType), so whoever fires an
 * event must pass a matching payload. Entering the code-validation state starts a countdown
 * through the chat presenter.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ProlongationNavigationType
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event as ChatEvent
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.ChooseContact
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.Deletion
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.Inform
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.OffProlongation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.SendEmail
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.SkippedValidation
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatDeleteAccountItemProvider.SuccessResult
import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.statemachine.State
import ru.valvonex.statemachine.StateMachineDSL

/**
 * Holds no state of its own; everything it changes lives in the objects passed to setup.
 */
object ChatDeleteAccountScenario {
    /**
     * Registers nine states, all working on the same chatItems list and resourcesWrapper.
     * chatContextData may be null; only the code-validation state reads it.
     */
    @JvmStatic
    fun setup(chatItems: ArrayList<ChatItemState>,
              resourcesWrapper: ResourcesWrapper,
              chatContextData: ChatContextData?,
              dsl: ChatMachineDSL) {
        /**
         * Запущен процесс удаления профиля.
         */
        dsl.state(ChatStateMachineRepository.State.DELETE_ACCOUNT_INFORM) {
            // When skipped is true, nothing is added here, and the exit handler below still runs
            // later.
            onEnter { event, _, skipped ->
                if (!skipped) {
                    chatItems.addAll(listOf(
                        ChatDeleteAccountItemProvider.Inform.MESSAGE.create(resourcesWrapper, null),
                        ChatDeleteAccountItemProvider.Inform.CONTINUE_BUTTON.create(resourcesWrapper, null),
                        ChatDeleteAccountItemProvider.Inform.CANCEL_BUTTON.create(resourcesWrapper, null)
                    ))
                }
            }
            // Runs on every exit event: the message's extra field is cleared, both buttons are
            // removed and a result message is appended.
            onExit { _, _ ->
                chatItems.updateChatItem(Inform.MESSAGE) {
                    (it as ChatLeftMessageState).extra = ""
                }
                chatItems.removeBubbles(*arrayOf(
                    Inform.CONTINUE_BUTTON,
                    Inform.CANCEL_BUTTON,
                ))
                // Added after the buttons are removed, so it ends up directly below the inform
                // message.
                chatItems.add(Inform.RESULT_MESSAGE.create(resourcesWrapper, null))
            }

            transformEventToState()
        }
        
        dsl.state(ChatStateMachineRepository.State.DELETE_ACCOUNT_CHOOSE_CONTACT_VALIDATION) {
            // The payload must be a Pair; first feeds the mail bubble and second the phone bubble.
            // Any other type throws ClassCastException.
            onEnter { event, value, skipped ->
                if (!skipped) {
                    value as Pair<String, String>
                    chatItems.addAll(listOf(
                        ChooseContact.MESSAGE.create(resourcesWrapper, null),
                        ChooseContact.MAIL.create(resourcesWrapper, value.first),
                        ChooseContact.PHONE.create(resourcesWrapper, value.second),
                    ))
                }
            }
            // On DELETE_ACCOUNT_CHOOSE_CONTACT_ERROR the bubbles are left in place, because that
            // event leads back into this same state.
            onExit { event, value ->
                if (event != ChatEvent.DELETE_ACCOUNT_CHOOSE_CONTACT_ERROR) {
                    chatItems.updateChatItem(ChooseContact.MESSAGE) {
                        (it as ChatLeftMessageState).extra = ""
                    }
                    chatItems.removeBubbles(*arrayOf(
                        ChooseContact.MAIL,
                        ChooseContact.PHONE,
                    ))
                    // For the two skip-validation events, the contact result is not added here.
                    // The target state adds it in its own onEnter, and only if
                    // ChooseContact.MESSAGE is in the list.
                    if (event != ChatEvent.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION_SKIP_VALIDATION && event != ChatEvent.DELETE_ACCOUNT_DELETION_SKIP_VALIDATION) {
                        value as Pair<String, String>
                        // The value given to onExit must also be a Pair; its second element is
                        // shown as the chosen contact.
                        chatItems.add(ChooseContact.CONTACT_RESULT.create(resourcesWrapper, value.second))
                    }
                }
            }

            transformEventToState()
        }

        dsl.state(ChatStateMachineRepository.State.DELETE_ACCOUNT_VALIDATION_CODE) {
            // There are three paths. An error event marks the timer button as failed. A fresh
            // entry builds the code prompt and starts the timer. A skipped entry with a payload
            // only refreshes the remaining tries.
            onEnter { event, payload, skipped ->
                when (event) {
                    ChatEvent.DELETE_ACCOUNT_VALIDATION_CODE_ERROR -> {
                        chatItems.setErrorState(ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON)
                    }

                    else -> {
                        if (!skipped) {
                            // Any leftover contact-entry error bubble is removed before the code
                            // prompt is shown.
                            chatItems.removeBubbles(*arrayOf(ChatChangeAuthDataItemProvider.EnterContact.ERROR_RESULT))

                            // second goes to the message together with the stored change-auth
                            // type, and first goes to the timer button together with that type's
                            // isEmail flag. When chatContextData is null, both paired values are
                            // null.
                            val newItems = payload as Pair<*, *>
                            chatItems.addAll(listOf(
                                ChatChangeAuthDataItemProvider.EnterCode.MESSAGE.create(
                                    resourcesWrapper, newItems.second to chatContextData?.mStoredChangeAuthDataType
                                ),
                                ChatChangeAuthDataItemProvider.EnterCode.CODE_INPUT.create(
                                    resourcesWrapper, null
                                ).also { it.isFocused = true },
                                ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON.create(
                                    resourcesWrapper, newItems.first to chatContextData?.mStoredChangeAuthDataType?.isEmail
                                )
                            ))

                            // Started only on a fresh entry, so an error re-entry does not restart
                            // the countdown.
                            runTimer(chatContextData)
                        } else if (payload != null) {
                            // On this path, first is the number of tries left for the timer
                            // button.
                            payload as Pair<Int, String>
                            chatItems.updateChatItem(ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON) {
                                (it as ChatAskPhoneNumberButtonState).triesLeft = payload.first
                            }
                        }
                    }
                }
            }
            // Only these two events collapse the code prompt. On any other exit, the input and
            // timer stay in the chat.
            onExit { event, _ ->
                if (event == ChatEvent.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION || event == ChatEvent.DELETE_ACCOUNT_DELETION) {
                    chatItems.removeBubbles(*arrayOf(
                        ChatChangeAuthDataItemProvider.EnterCode.CODE_INPUT,
                        ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON
                    ))
                    chatItems.updateChatItem(ChatChangeAuthDataItemProvider.EnterCode.MESSAGE) {
                        (it as ChatLeftMessageState).extra = ""
                    }
                    chatItems.add(ChatChangeAuthDataItemProvider.EnterCode.MESSAGE_SUCCESSFUL_CONFIRMATION.create(resourcesWrapper, null).also { it.isSnapped = true })
                    // Only the deletion path adds the delete-account code message; the
                    // prolongation path gets its own prompt from the next state.
                    if (event != ChatEvent.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION) {
                        chatItems.add(ChatDeleteAccountItemProvider.EnterCode.MESSAGE.create(resourcesWrapper, null))
                    }
                }
            }

            transformEventToState()
        }

        dsl.state(ChatStateMachineRepository.State.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION) {
            // For a skip-validation entry, the payload is a Pair: first is the contact to echo and
            // second is passed to both prolongation bubbles. For any other event, the payload is a
            // ProlongationNavigationType.
            onEnter { event, value, skipped ->
                if (!skipped) {
                    if (event == ChatEvent.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION_SKIP_VALIDATION) {
                        value as Pair<*, *>
                        // The contact is echoed only if the choose-contact step is in this chat,
                        // which matches the exit handler of that step skipping it for this event.
                        if (chatItems.containsElement(ChooseContact.MESSAGE)) {
                            chatItems.add(ChooseContact.CONTACT_RESULT.create(resourcesWrapper, value.first))
                        }
                        chatItems.addAll(listOf(
                            SkippedValidation.VALIDATION_MESSAGE.create(resourcesWrapper, null),
                            ChatChangeAuthDataItemProvider.EnterCode.MESSAGE_SUCCESSFUL_CONFIRMATION.create(resourcesWrapper, null).also { it.isSnapped = true },
                            OffProlongation.MESSAGE.create(resourcesWrapper, value.second),
                            OffProlongation.BUTTON.create(resourcesWrapper, value.second)
                        ))
                    } else {
                        value as ProlongationNavigationType
                        chatItems.addAll(listOf(
                            OffProlongation.MESSAGE.create(resourcesWrapper, value),
                            OffProlongation.BUTTON.create(resourcesWrapper, value),
                        ))
                    }
                }
            }

            // This state has no onExit, so its message and button stay after leaving.
            transformEventToState()
        }

        dsl.state(ChatStateMachineRepository.State.DELETE_ACCOUNT_DELETION) {
            // A skip-validation entry first adds, from a String payload, the contact echo and the
            // validation messages that the code step would have added. Every non-skipped entry
            // then adds the deletion message and input.
            onEnter { event, payload, skipped ->
                if (!skipped) {
                    if (event == ChatEvent.DELETE_ACCOUNT_DELETION_SKIP_VALIDATION) {
                        payload as String
                        if (chatItems.containsElement(ChooseContact.MESSAGE)) {
                            chatItems.add(ChooseContact.CONTACT_RESULT.create(resourcesWrapper, payload))
                        }
                        chatItems.addAll(listOf(
                            SkippedValidation.VALIDATION_MESSAGE.create(resourcesWrapper, null),
                            ChatChangeAuthDataItemProvider.EnterCode.MESSAGE_SUCCESSFUL_CONFIRMATION.create(resourcesWrapper, null).also { it.isSnapped = true },
                            ChatDeleteAccountItemProvider.EnterCode.MESSAGE.create(resourcesWrapper, null),
                        ))
                    }
                    chatItems.addAll(listOf(
                        Deletion.MESSAGE.create(resourcesWrapper, null),
                        Deletion.INPUT_MESSAGE.create(resourcesWrapper, null)
                    ))
                }
            }
            // Both deletion bubbles are removed on any exit, so the next state shows its own
            // output in their place.
            onExit { _, _ ->
                chatItems.removeBubbles(*arrayOf(
                    Deletion.MESSAGE,
                    Deletion.INPUT_MESSAGE
                ))
            }

            transformEventToState()
        }

        // Adds the success message and the send-email result together.
        dsl.state(ChatStateMachineRepository.State.DELETE_ACCOUNT_DELETION_SUCCESS) {
            onEnter { event, _, skipped ->
                if (!skipped) {
                    chatItems.addAll(listOf(
                        Deletion.SUCCESS_MESSAGE.create(resourcesWrapper, null),
                        SendEmail.SEND_EMAIL_RESULT.create(resourcesWrapper, null)
                    ))
                }
            }
            // Left empty, so the success bubbles stay after leaving.
            onExit { _, _ ->

            }

            transformEventToState()
        }

        // Shows a prompt and an input for sending an email.
        dsl.state(ChatStateMachineRepository.State.DELETE_ACCOUNT_SEND_EMAIL) {
            onEnter { event, payload, skipped ->
                if (!skipped) {
                    chatItems.addAll(listOf(
                        SendEmail.MESSAGE.create(resourcesWrapper, null),
                        SendEmail.INPUT_MESSAGE.create(resourcesWrapper, null)
                    ))
                }
            }
            // The input is removed but the prompt stays, with its extra cleared and the result
            // appended below it.
            onExit { _, _ ->
                chatItems.removeBubbles(*arrayOf(
                    SendEmail.INPUT_MESSAGE
                ))
                chatItems.updateChatItem(SendEmail.MESSAGE) {
                    (it as ChatLeftMessageState).extra = ""
                }
                chatItems.add(SendEmail.SEND_EMAIL_RESULT.create(resourcesWrapper, null))
            }

            transformEventToState()
        }

        // The payload must be a String and is shown in the result message; the button follows it.
        dsl.state(ChatStateMachineRepository.State.DELETE_ACCOUNT_SUCCESS_RESULT) {
            onEnter { _, payload, skipped ->
                if (!skipped) {
                    payload as String
                    chatItems.addAll(listOf(
                        SuccessResult.MESSAGE.create(resourcesWrapper, payload),
                    ))
                    chatItems.addAll(listOf(
                        SuccessResult.BUTTON.create(resourcesWrapper, null),
                    ))
                }
            }
            transformEventToState()
        }

        // Adds no bubbles; it only gives the failure event a target state.
        dsl.state(ChatStateMachineRepository.State.DELETE_ACCOUNT_REQUEST_FAILED) {
            onEnter { _, _, _ ->

            }

            transformEventToState()
        }
    }

    // Обратный отсчёт таймера от 60 до 0 секунд
    private fun runTimer(chatContextData: ChatContextData?) {
        // intervalRange emits 0 to 60 (61 values), the first at once and then one per second.
        // Mapping 60 - it gives 60, 59 … 0, so the last value arrives after 60 s. If
        // chatContextData or its presenter is null, no timer runs.
        chatContextData?.storedChatPresenter?.runTimer(
            timer = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .map { ChatAuthPhoneTimerState(60 - it) }
        )
    }

    /**
     * Gives the receiving state the shared transition table. Each state block calls it last, so
     * every delete-account state accepts the same events and leads to the same targets, including
     * back to itself.
     */
    private fun State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>.transformEventToState() {
        this.to(ChatEvent.DELETE_ACCOUNT_INFORM, ChatStateMachineRepository.State.DELETE_ACCOUNT_INFORM)
        // Three events lead to the code-validation state: the request, the error and the chosen
        // contact.
        with(ChatStateMachineRepository.State.DELETE_ACCOUNT_VALIDATION_CODE) {
            // Inside with, this is the target state, while the two-argument to still resolves to
            // the outer State receiver.
            to(ChatEvent.DELETE_ACCOUNT_VALIDATION_CODE, this)
            to(ChatEvent.DELETE_ACCOUNT_VALIDATION_CODE_ERROR, this)
            to(ChatEvent.DELETE_ACCOUNT_CONTACT_VALIDATION_CHOSEN, this)
        }
        with(ChatEvent.DELETE_ACCOUNT_CHOOSE_CONTACT_VALIDATION) {
            to(this, ChatStateMachineRepository.State.DELETE_ACCOUNT_CHOOSE_CONTACT_VALIDATION)
        }
        with(ChatEvent.DELETE_ACCOUNT_DELETION) {
            to(this, ChatStateMachineRepository.State.DELETE_ACCOUNT_DELETION)
        }
        this.to(ChatEvent.DELETE_ACCOUNT_DELETION_SUCCESS, ChatStateMachineRepository.State.DELETE_ACCOUNT_DELETION_SUCCESS)
        // Both DELETE_ACCOUNT_DELETION and its skip-validation variant lead to the deletion state,
        // whose onEnter tells them apart by event.
        to(ChatEvent.DELETE_ACCOUNT_DELETION_SKIP_VALIDATION, ChatStateMachineRepository.State.DELETE_ACCOUNT_DELETION)
        with(ChatEvent.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION) {
            to(this, ChatStateMachineRepository.State.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION)
        }
        // Like deletion, the prolongation state has a normal and a skip-validation entry event.
        this.to(ChatEvent.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION_SKIP_VALIDATION, ChatStateMachineRepository.State.DELETE_ACCOUNT_NEED_TO_OFF_PROLONGATION)
        this.to(ChatEvent.DELETE_ACCOUNT_SEND_EMAIL, ChatStateMachineRepository.State.DELETE_ACCOUNT_SEND_EMAIL)
        this.to(ChatEvent.DELETE_ACCOUNT_SUCCESS_RESULT, ChatStateMachineRepository.State.DELETE_ACCOUNT_SUCCESS_RESULT)
        this.to(ChatEvent.DELETE_ACCOUNT_REQUEST_FAILED, ChatStateMachineRepository.State.DELETE_ACCOUNT_REQUEST_FAILED)

        // The choose-contact error loops back to the same state, which is why its exit handler
        // leaves its bubbles for this event.
        with(ChatStateMachineRepository.State.DELETE_ACCOUNT_CHOOSE_CONTACT_VALIDATION) {
            to(ChatEvent.DELETE_ACCOUNT_CHOOSE_CONTACT_ERROR, this)
        }
    }
}
