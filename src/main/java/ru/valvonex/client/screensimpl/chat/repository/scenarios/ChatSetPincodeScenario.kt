/*
 * Registers the four pincode states on the chat state machine and, on entry to each, rewrites the
 * shared chat item list to match the event that caused the entry. The expected path is
 * SET_PINCODE, then RETYPE_PINCODE, then either PINCODE_SET or PINCODE_SET_ERROR, and the error
 * state leads back to SET_PINCODE. PINCODE_SET declares no outgoing transitions here.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatSetPincodeItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

object ChatSetPincodeScenario {
    @JvmStatic
    fun setup(
        dsl: ChatMachineDSL,
        list: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
    ) {
        dsl.state(State.SET_PINCODE) {
            // Only SET_PINCODE_EVENT rebuilds the list; any other event entering this state leaves
            // the list unchanged.
            onEnter { event, _, _ ->
                when (event) {
                    Event.SET_PINCODE_EVENT -> {
                        // Clearing first removes every earlier item, so the chat then holds
                        // exactly the prompt followed by the input.
                        list.clear()
                        list.add(
                            ChatSetPincodeItemProvider.Default.INITIAL_MESSAGE
                                .create(resourcesWrapper, null),
                        )
                        list.add(
                            ChatSetPincodeItemProvider.Default.CODE_INPUT
                                .create(resourcesWrapper, null)
                                .apply { isFocused = true },
                        )
                    }

                    else -> Unit
                }
            }

            // The self-transition lets a repeated SET_PINCODE_EVENT re-enter this state and
            // rebuild the prompt and input from scratch.
            to(Event.SET_PINCODE_EVENT, State.SET_PINCODE)
            to(Event.RETYPE_PINCODE_EVENT, State.RETYPE_PINCODE)
        }

        dsl.state(State.RETYPE_PINCODE) {
            // RETYPE_PINCODE_EVENT swaps in the re-enter prompt and a fresh input. PIN_IS_WRONG
            // re-enters through the self-transition below and edits the current list instead of
            // clearing it.
            onEnter { event, _, _ ->
                when (event) {
                    Event.RETYPE_PINCODE_EVENT -> {
                        list.clear()
                        list.add(
                            ChatSetPincodeItemProvider.Default.REENTER_MESSAGE
                                .create(resourcesWrapper, null),
                        )
                        list.add(
                            ChatSetPincodeItemProvider.Default.CODE_INPUT
                                .create(resourcesWrapper, null)
                                .apply { isFocused = true },
                        )
                    }

                    Event.PIN_IS_WRONG -> {
                        list.updateChatItem(
                            ChatSetPincodeItemProvider.Default.CODE_INPUT,
                        ) { (it as ChatCodeInputState).apply { isError = true } }

                        val errorItem = ChatSetPincodeItemProvider.Default.REENTER_ERROR
                        // Without this check, each wrong entry would append another error; for
                        // example, three wrong entries still leave only one error item.
                        if (!list.containsElement(errorItem)) {
                            list.add(errorItem.create(resourcesWrapper, null))
                        }
                    }

                    else -> Unit
                }
            }

            to(Event.PIN_SET_EVENT, State.PINCODE_SET)
            to(Event.PIN_SET_ERROR_EVENT, State.PINCODE_SET_ERROR)
            to(Event.PIN_IS_WRONG, State.RETYPE_PINCODE)
        }

        dsl.state(State.PINCODE_SET) {
            // The payload that came with PIN_SET_EVENT is passed on to build the result item.
            onEnter { event, payload, _ ->
                when (event) {
                    Event.PIN_SET_EVENT -> {
                        list.clear()
                        list.add(
                            ChatSetPincodeItemProvider.Default.PINCODE_SET_RESULT
                                .create(resourcesWrapper, payload),
                        )
                    }

                    else -> Unit
                }
            }
        }

        dsl.state(State.PINCODE_SET_ERROR) {
            onEnter { event, _, _ ->
                when (event) {
                    Event.PIN_SET_ERROR_EVENT -> {
                        list.clear()
                        list.add(
                            ChatSetPincodeItemProvider.Default.PINCODE_SET_ERROR
                                .create(resourcesWrapper, true),
                        )
                    }

                    else -> Unit
                }
            }

            // This is the only exit from the error state, and it restarts the flow at the first
            // prompt.
            to(Event.SET_PINCODE_EVENT, State.SET_PINCODE)
        }
    }
}
