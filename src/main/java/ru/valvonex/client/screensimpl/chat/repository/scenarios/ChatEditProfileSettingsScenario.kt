/*
 * Builds the chat item list for editing a profile's age settings by registering three states on
 * the state machine DSL. Every state shares the same `list`, and its enter handler clears and
 * refills that list or patches it. The age edit screen starts with its save button disabled and
 * later enables it from a Boolean payload. The recommendations edit screen shows the stored age,
 * if there is one, with a save button. SETTINGS_SAVED from either screen replaces everything with
 * a single success item.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatProfilesItemProvider
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

internal object ChatEditProfileSettingsScenario {

    fun setup(
        receiver: StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>,
        list: ArrayList<ChatItemState>,
        resources: ResourcesWrapper
    ) = with(receiver) {
        // Age picker screen: SELECT_AGE loops back here, and SETTINGS_SAVED leaves to the success
        // state.
        state(ChatStateMachineRepository.State.PROFILE_EDIT_AGE) {
            onEnter { _: ChatStateMachineRepository.Event?, payload: Any, isUpdate: Boolean ->
                when (isUpdate) {
                    // Full rebuild: the message and age selector (fed the raw payload) come first,
                    // then a SAVE_SETTINGS button that starts disabled so nothing is saved before
                    // a choice.
                    false -> {
                        list.clear()
                        list.add(
                            ChatCreateProfileAdvancedItemProvider.Create.SELECT_AGE_MESSAGE.create(
                                resources, null
                            )
                        )
                        list.add(
                            ChatCreateProfileAdvancedItemProvider.Create.SELECT_AGE.create(
                                resources, payload
                            )
                        )
                        list.add(
                            ChatCreateProfileAdvancedItemProvider.Create.CONTINUE_BUTTON.create(
                                resources, ChatButtonState.ButtonAction.SAVE_SETTINGS
                            ).apply { isEnabled = false }
                        )
                    }
                    // Update path: here the payload must be a Boolean, or the cast throws, and it
                    // only toggles the existing continue button without rebuilding the list.
                    true -> {
                        list.updateChatItem(ChatCreateProfileAdvancedItemProvider.Create.CONTINUE_BUTTON) { (it as ChatButtonState).apply {
                            isEnabled = payload as Boolean
                        } }
                    }
                }
            }
            to(ChatStateMachineRepository.Event.SETTINGS_SAVED, ChatStateMachineRepository.State.PROFILE_EDIT_SETTINGS_SUCCESSFUL)
            to(ChatStateMachineRepository.Event.SELECT_AGE, ChatStateMachineRepository.State.PROFILE_EDIT_AGE)
        }

        // Entry from a selected profile: the list is rebuilt on every enter, whatever the value of
        // isUpdate.
        state(ChatStateMachineRepository.State.PROFILE_RECOMMENDATIONS_SELECTED_EDIT) {
            onEnter { event: ChatStateMachineRepository.Event?, payload: Any, isUpdate: Boolean ->
                list.clear()

                val selectedProfile = payload as ChatProfileData
                // The age rows appear only when year is above 0 or month is 0 or more. For
                // example, year 0 and month -1 give just the button, while year 3 and month -1
                // show the age.
                if (selectedProfile.year > 0 || selectedProfile.month >= 0) {
                    list.add(
                        ChatCreateProfileAdvancedItemProvider.Create.SELECT_AGE_MESSAGE.create(
                            resources, null
                        )
                    )
                    // The result item gets the pair in (month, year) order.
                    list.add(
                        ChatCreateProfileAdvancedItemProvider.Create.SELECT_AGE_RESULT.create(
                            resources, selectedProfile.month to selectedProfile.year
                        )
                    )
                }

                // Unlike the age picker, this button is not switched off here.
                list.add(
                    ChatCreateProfileAdvancedItemProvider.Create.CONTINUE_BUTTON.create(
                        resources, ChatButtonState.ButtonAction.SAVE_SETTINGS
                    )
                )
            }
            to(ChatStateMachineRepository.Event.SELECT_AGE, ChatStateMachineRepository.State.PROFILE_EDIT_AGE)
            to(ChatStateMachineRepository.Event.SETTINGS_SAVED, ChatStateMachineRepository.State.PROFILE_EDIT_SETTINGS_SUCCESSFUL)
        }

        state(ChatStateMachineRepository.State.PROFILE_EDIT_SETTINGS_SUCCESSFUL) {
            // Success screen: any earlier items are dropped, and SETTINGS_SAVED keeps the machine
            // in this state.
            onEnter { _: ChatStateMachineRepository.Event?, _: Any, _: Boolean ->
                list.clear()
                list.add(ChatProfilesItemProvider.Edit.SUCCESS_SETTINGS.create(resources, null))
            }
            to(ChatStateMachineRepository.Event.SETTINGS_SAVED, ChatStateMachineRepository.State.PROFILE_EDIT_SETTINGS_SUCCESSFUL)
        }
    }
}
