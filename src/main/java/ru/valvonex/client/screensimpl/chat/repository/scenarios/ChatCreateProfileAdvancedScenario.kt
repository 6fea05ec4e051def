/*
 * Registers the advanced profile-creation steps on a chat state machine. Each step's entry handler
 * either rebuilds or patches one shared, mutable chatItems list. The handlers capture chatItems,
 * resourcesWrapper and contextData, so setup must run before the machine fires any event, and
 * every change is made in place. A full entry clears the list and adds items in display order,
 * ending with the continue button. An update entry only changes flags on items already present.
 * The events each state accepts, and the states they lead to, are declared after its handler.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHANGE_ADD_PROFILE_BUTTON_ENABLED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.ENABLE_PINCODE_FOR_PROFILES_EVENT
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.INITIAL
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_AGE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_AVATAR
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_ERROR
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SHOW_CREATE_PROFILE_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PROFILE_CREATE_BUTTON_ADVANCED_ENABLED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PROFILE_CREATE_SUCCESSFUL
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PROFILE_INPUT_NAME_ADVANCED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PROFILE_SELECT_AGE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PROFILE_SELECT_AVATAR
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Create
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Create.CHILD_CHECKBOX
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Create.CONTINUE_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Create.INPUT_NAME_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Create.INPUT_NAME_RESULT
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Create.SELECT_AGE_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Create.SELECT_AVATAR_RESULT
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Default.INPUT_NAME_ADVANCED
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState.ButtonAction
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAgeState
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAvatarState
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.statemachine.StateMachineDSL

object ChatCreateProfileAdvancedScenario {
    /**
     * Adds four states to dsl. contextData may be null, and then the avatar step treats the
     * profile as not a child.
     */
    @JvmStatic
    fun setup(
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
        contextData: ChatContextData?,
        dsl: StateMachineDSL<State, Event>
    ) {
        with(dsl) {
            state(PROFILE_INPUT_NAME_ADVANCED) {
                // The payload is typed as ChatProfileData. Clearing first means that re-entering
                // through INITIAL rebuilds the list instead of appending duplicates.
                onEnter { event, data: ChatProfileData, _ ->
                    chatItems.clear()

                    chatItems += INPUT_NAME_MESSAGE.create(resourcesWrapper, data.isChild)

                    chatItems += INPUT_NAME_ADVANCED.create(resourcesWrapper, data.profileName)
                        .apply { isFocused = true }

                    // The child checkbox only appears while the profile is not yet created, so an
                    // existing profile cannot change its child flag here.
                    if (!data.isProfileCreated) {
                        // A restriction to one profile kind shows the box in error and disables
                        // it. For example, isChildOnly=true and isChild=false gives error true,
                        // enabled false and checked true. isAdultOnly=true with isChild=false
                        // gives error true, enabled false and checked false.
                        chatItems += CHILD_CHECKBOX.create(resourcesWrapper, data).apply {
                            isError = data.isAdultOnly || data.isChildOnly
                            isEnabled = !data.isAdultOnly && !data.isChildOnly
                            isChecked = data.isChildOnly || data.isChild
                        }
                    }

                    // An existing profile saves in place, while a new one goes on to authorised
                    // creation.
                    val buttonAction = if (data.isProfileCreated) {
                        ButtonAction.SAVE_PROFILE
                    } else {
                        ButtonAction.GO_TO_AUTH_CREATE_PROFILE
                    }

                    chatItems += CONTINUE_BUTTON.create(resourcesWrapper, buttonAction).apply {
                        // Continue starts disabled for an empty name. The
                        // CHANGE_ADD_PROFILE_BUTTON_ENABLED event later flips it through the next
                        // state without rebuilding.
                        isEnabled = data.profileName.isNotEmpty()
                    }
                }

                // INITIAL loops back to this same state, which rebuilds the list from the payload.
                to(INITIAL, PROFILE_INPUT_NAME_ADVANCED)

                to(CHANGE_ADD_PROFILE_BUTTON_ENABLED, PROFILE_CREATE_BUTTON_ADVANCED_ENABLED)
                to(SELECT_AVATAR, PROFILE_SELECT_AVATAR)
                to(SHOW_CREATE_PROFILE_ERROR, PROFILE_CREATE_BUTTON_ADVANCED_ENABLED)
            }

            state(PROFILE_CREATE_BUTTON_ADVANCED_ENABLED) {
                // The payload is only read in the non-error branch, where it must be a Boolean.
                onEnter { event, isEnabled, _ ->
                   when (event) {
                       // On an error, every item stops loading and the continue button's enabled
                       // flag is left as it was.
                       SHOW_CREATE_PROFILE_ERROR -> {
                           for (it in chatItems) {
                               it.isLoading = false
                           }
                       }

                       else -> {
                           chatItems.updateChatItem(CONTINUE_BUTTON) {
                               // Any event other than the error that enters here must carry a
                               // Boolean, or the cast throws ClassCastException.
                               it.isEnabled = isEnabled as Boolean
                           }
                       }
                   }
                }

                to(CHANGE_ADD_PROFILE_BUTTON_ENABLED, PROFILE_CREATE_BUTTON_ADVANCED_ENABLED)
                to(SELECT_AVATAR, PROFILE_SELECT_AVATAR)
                to(INITIAL, PROFILE_INPUT_NAME_ADVANCED)
                to(SHOW_CREATE_PROFILE_ERROR, PROFILE_CREATE_BUTTON_ADVANCED_ENABLED)
            }

            state(PROFILE_SELECT_AVATAR) {
                // On an update entry the handler returns at once and leaves the list as built.
                onEnter { event, data, isUpdate: Boolean ->
                    if (isUpdate) return@onEnter

                    // The child flag comes from the stored profile in contextData, not from the
                    // payload. A null contextData or storedProfileData leaves it false.
                    var isChild = false

                    with(contextData) {
                        this?.storedProfileData?.let {
                            if (it.isChild) isChild = true
                        }
                    }

                    chatItems.clear()

                    chatItems += INPUT_NAME_MESSAGE.create(resourcesWrapper, isChild)

                    // The payload must be a Pair of a nullable name and an avatar array. Because
                    // of generic erasure, only the Pair type is checked here, so wrong element
                    // types fail later.
                    data as Pair<String?, Array<ProfileAvatarItemState>>

                    chatItems += INPUT_NAME_RESULT.create(resourcesWrapper, data.first)

                    // Create.SELECT_AVATAR is qualified to tell it apart from the imported
                    // SELECT_AVATAR event. The item is cast in order to set avatars, and
                    // unselecting is allowed at this step.
                    chatItems += (Create.SELECT_AVATAR.create(resourcesWrapper, null) as ChatSelectAvatarState).apply {
                        avatars = data.second
                        canUnselectAvatar = true
                    }

                    // Child profiles continue to age selection, while others go straight to the
                    // profile settings result. This button's enabled flag is not set here.
                    chatItems += CONTINUE_BUTTON.create(
                        resourcesWrapper,
                        if (isChild) ButtonAction.SELECT_AGE else ButtonAction.GO_TO_PROFILE_SETTINGS_RESULT
                    )
                }

                to(SELECT_AGE, PROFILE_SELECT_AGE)
                to(INITIAL, PROFILE_INPUT_NAME_ADVANCED)
                to(SELECT_AVATAR, PROFILE_SELECT_AVATAR)
                to(SHOW_CREATE_PROFILE_SUCCESS, PROFILE_CREATE_SUCCESSFUL)
            }

            state(PROFILE_SELECT_AGE) {
                onEnter { event, data, isUpdate: Boolean ->
                    if (isUpdate) {
                        chatItems.updateChatItem(CONTINUE_BUTTON) {
                            it.isEnabled = data as Boolean
                        }
                    } else {
                        // On a full entry the payload must be ChatProfileData.
                        data as ChatProfileData

                        chatItems.clear()

                        chatItems += INPUT_NAME_MESSAGE.create(resourcesWrapper, data.isChild)

                        chatItems += INPUT_NAME_RESULT.create(resourcesWrapper, data.profileName)

                        // The avatar result is shown only when an avatar was picked. A negative
                        // index, such as -1, adds nothing.
                        if (data.selectedAvatarIndex >= 0) {
                            chatItems += SELECT_AVATAR_RESULT.create(resourcesWrapper, data)
                        }

                        chatItems += SELECT_AGE_MESSAGE.create(resourcesWrapper, null)

                        // Create.SELECT_AGE is qualified to avoid a clash with the SELECT_AGE
                        // event. canUnselectAge is false, so a chosen age cannot be cleared.
                        chatItems += (Create.SELECT_AGE.create(resourcesWrapper, data) as ChatSelectAgeState).apply {
                            canUnselectAge = false
                        }

                        chatItems += CONTINUE_BUTTON.create(
                            resourcesWrapper,
                            ButtonAction.GO_TO_PROFILE_SETTINGS_RESULT
                        ).apply {
                            // Both year and month must be set, with -1 marking unset. For example,
                            // year 2015 with month -1 keeps the button disabled.
                            isEnabled = data.year != -1 && data.month != -1
                        }
                    }
                }

                // SELECT_AGE re-enters this state, which is how the update path for the button
                // flag is reached.
                to(SELECT_AGE, PROFILE_SELECT_AGE)
                to(SELECT_AVATAR, PROFILE_SELECT_AVATAR)
                to(INITIAL, PROFILE_INPUT_NAME_ADVANCED)
                // In this setup, only the age step declares the move to the pincode state.
                to(ENABLE_PINCODE_FOR_PROFILES_EVENT, ENABLE_PINCODE_FOR_PROFILES)
                to(SHOW_CREATE_PROFILE_SUCCESS, PROFILE_CREATE_SUCCESSFUL)
            }
        }
    }
}
