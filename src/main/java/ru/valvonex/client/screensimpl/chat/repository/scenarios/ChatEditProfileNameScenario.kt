/*
 * Registers the nickname-editing states of the chat state machine, all of them mutating the
 * caller's chatItems list. The edit state builds a prompt, a focused name input and a save button
 * that starts disabled. Each CHANGE_EDIT_PROFILE_NAME_BUTTON_ENABLED event moves to a state that
 * flips the button in place, and it loops back there for every later change. Success swaps the
 * input and button for a success message. Error clears the list, and INITIAL can restart from
 * there. The error state is reached only through the button-enabled state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatProfilesItemProvider.Default
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatProfilesItemProvider.Edit
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

internal object ChatEditProfileNameScenario {
    @JvmStatic
    fun setup(
        dsl: StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper
    ) {
        dsl.apply {
            state(State.PROFILE_EDIT_NICK) {
                onEnter { _, payload, _ ->
                    chatItems.clear()
                    // The same entry payload feeds both the prompt message and the input item.
                    chatItems.add(Edit.EDIT_NAME_MESSAGE.create(resourcesWrapper, payload))
                    chatItems.add(Default.INPUT_NAME.create(
                        resourcesWrapper,
                        payload
                    ).apply { isFocused = true })

                    // The button stays disabled until an enabled event arrives with true.
                    chatItems.add(Edit.SAVE_PROFILE_BUTTON.create(resourcesWrapper, null)
                        .apply { isEnabled = false })
                }

                to(Event.INITIAL, State.PROFILE_EDIT_NICK)

                to(Event.SHOW_EDIT_PROFILE_NAME_SUCCESS, State.PROFILE_EDIT_NICK_SUCCESSFUL)

                to(Event.CHANGE_EDIT_PROFILE_NAME_BUTTON_ENABLED, State.PROFILE_EDIT_NAME_BUTTON_ENABLED)
            }

            state(State.PROFILE_EDIT_NAME_BUTTON_ENABLED) {
                // payload tells whether the save button is enabled
                onEnter { _, payload, _ ->
                    chatItems.updateChatItem(Edit.SAVE_PROFILE_BUTTON) { (it as ChatButtonState).apply {
                        // The payload must be a non-null Boolean. For example, true enables saving
                        // and false disables it again, while any other value fails the cast.
                        isEnabled = payload as Boolean
                    } }
                }

                to(Event.SHOW_EDIT_PROFILE_NAME_SUCCESS, State.PROFILE_EDIT_NICK_SUCCESSFUL)

                to(Event.SHOW_EDIT_PROFILE_NAME_ERROR, State.PROFILE_EDIT_NICK_ERROR)

                // Because this targets the same state, each new input check can toggle the button
                // again.
                to(Event.CHANGE_EDIT_PROFILE_NAME_BUTTON_ENABLED, State.PROFILE_EDIT_NAME_BUTTON_ENABLED)
            }

            state(State.PROFILE_EDIT_NICK_SUCCESSFUL) {
                onEnter { _, _, _ ->
                    chatItems.removeBubbles(Default.INPUT_NAME)
                    // Only these bubbles are removed, so the earlier prompt stays and the success
                    // message follows it. This state declares no outgoing transitions.
                    chatItems.removeBubbles(Edit.SAVE_PROFILE_BUTTON)
                    chatItems.add(Edit.SUCCESS_MESSAGE.create(resourcesWrapper, null))
                }
            }

            state(State.PROFILE_EDIT_NICK_ERROR) {
                onEnter { _, _, _ ->
                    chatItems.clear()
                    chatItems.add(Edit.ERROR_RESULT.create(resourcesWrapper, null))
                }

                to(Event.SHOW_EDIT_PROFILE_NAME_ERROR, State.PROFILE_EDIT_NICK_ERROR)

                // INITIAL leads back to the edit state, whose entry rebuilds the whole list from
                // its new payload.
                to(Event.INITIAL, State.PROFILE_EDIT_NICK)
            }
        }
    }
}
