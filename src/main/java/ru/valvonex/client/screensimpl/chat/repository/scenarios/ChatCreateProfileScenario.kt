/*
 * Builds a chat-driven profile-creation flow by registering states on the given state machine.
 * Each state's onEnter handler either rebuilds or patches the caller-owned chatItems list in
 * place. PROFILE_INPUT_NAME lays out the form: prompt, focused name input, child checkbox and a
 * disabled create button. The checkbox-toggle and button-enable states then edit those items
 * without rebuilding the list. Success or error replaces the whole list with one result item, and
 * from the error state INITIAL returns to the form.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.auth.UserController
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.*
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatProfilesItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileInputParams
import ru.valvonex.statemachine.StateMachineDSL

object ChatCreateProfileScenario {

    /**
     * The chatItems list is shared with the caller and is mutated directly by every onEnter
     * handler, so its contents always reflect the last state entered.
     */
    @JvmStatic
    fun setup(
        stateMachine: StateMachineDSL<State, Event>,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
        userController: UserController
    ) {
        stateMachine.run {

            state(PROFILE_INPUT_NAME) {
                // The list is cleared first so that re-entering this state, such as via INITIAL
                // from the error state, rebuilds the form from scratch rather than appending a
                // second copy.
                onEnter<ProfileInputParams> { _, profileInputParams, _ ->
                    chatItems.clear()
                    chatItems.add(ChatProfilesItemProvider.Create.INPUT_NAME_MESSAGE.create(resourcesWrapper, null))
                    chatItems.add(ChatProfilesItemProvider.Default.INPUT_NAME.create(resourcesWrapper, null).apply {
                        isFocused = true
                    })
                    // errorNickname is true only when isAdultOnly is set without isChildOnly, and
                    // errorChild is the mirror case; when both flags are set or both are unset,
                    // neither is true.
                    val errorNickname =
                        profileInputParams.isAdultOnly && !profileInputParams.isChildOnly
                    val errorChild =
                        !profileInputParams.isAdultOnly && profileInputParams.isChildOnly
                    chatItems.add(
                        ChatProfilesItemProvider.Create.CHILD_CHECKBOX.create(
                            resourcesWrapper,
                            ProfileInputParams(
                                isAdultOnly = errorNickname,
                                isChildOnly = errorChild,
                                isChildChecked = profileInputParams.isChildChecked,
                                isChildrenApp = profileInputParams.isChildrenApp,
                            ),
                        ).apply {
                            // The checkbox shows an error whenever either one-sided restriction
                            // applies.
                            isError = errorNickname || errorChild
                            // The checkbox is locked whenever either restriction applies or the
                            // app is a children app, for example isChildrenApp=true with no flags
                            // gives a disabled checkbox.
                            isEnabled = !errorNickname && !errorChild && !profileInputParams.isChildrenApp
                            // Adult-only forces the box unchecked; otherwise child-only or a
                            // children app forces it checked, and failing those it keeps
                            // isChildChecked.
                            isChecked = !errorNickname && (errorChild || profileInputParams.isChildrenApp || profileInputParams.isChildChecked)
                        })
                    chatItems.add(
                        ChatProfilesItemProvider.Create.CREATE_PROFILE_BUTTON.create(
                            resourcesWrapper,
                            when {
                                // The branch order matches the checkbox logic at 53, so the button
                                // action always agrees with the checkbox's checked state:
                                // adult-only wins first, then any child condition.
                                errorNickname -> ChatButtonState.ButtonAction.CREATE_ADULT_PROFILE
                                errorChild || profileInputParams.isChildrenApp || profileInputParams.isChildChecked -> ChatButtonState.ButtonAction.CREATE_CHILD_PROFILE
                                else -> ChatButtonState.ButtonAction.CREATE_ADULT_PROFILE
                            },
                        ).apply {
                            // The button starts disabled and is only enabled later through
                            // CHANGE_ADD_PROFILE_BUTTON_ENABLED.
                            isEnabled = false
                        }
                    )
                }
                to(Event.SWITCH_CREATE_PROFILE, PROFILE_CHILD_CHECKED)
                to(Event.CHANGE_ADD_PROFILE_BUTTON_ENABLED, PROFILE_CREATE_BUTTON_ENABLED)
            }

            state(PROFILE_CHILD_CHECKED) {
                // The Boolean payload sets both the button action and the checkbox, keeping the
                // two in step; if no checkbox item is found, find returns null and only the button
                // changes.
                onEnter<Boolean> { _, isChecked, _ ->
                    chatItems.updateChatItem(ChatProfilesItemProvider.Create.CREATE_PROFILE_BUTTON) { (it as ChatButtonState).apply {
                        buttonAction = if (isChecked) {
                            ChatButtonState.ButtonAction.CREATE_CHILD_PROFILE
                        } else {
                            ChatButtonState.ButtonAction.CREATE_ADULT_PROFILE
                        }
                    } }

                    chatItems.find { it.provideUniqueTag() == ChatProfilesItemProvider.Create.CHILD_CHECKBOX.getUid() }?.apply {
                        this.isChecked = isChecked
                    }
                }
                // This self-transition lets each further toggle re-run onEnter with the new value.
                to(Event.SWITCH_CREATE_PROFILE, PROFILE_CHILD_CHECKED)
                to(Event.CHANGE_ADD_PROFILE_BUTTON_ENABLED, PROFILE_CREATE_BUTTON_ENABLED)
                to(Event.CREATE_CHILD_PROFILE, PROFILE_CREATE_SUCCESSFUL)
                to(Event.SHOW_CREATE_PROFILE_SUCCESS, PROFILE_CREATE_SUCCESSFUL)
                to(Event.SHOW_CREATE_PROFILE_ERROR, PROFILE_CREATE_ERROR)
            }

            state(PROFILE_CREATE_SUCCESSFUL) {
                // Any payload that is not a child Profile, or any case where the pin condition
                // fails, is passed to the success item unchanged.
                onEnter<Any?> { _, payload, _ ->
                    chatItems.clear()
                    chatItems.add(
                        ChatProfilesItemProvider.Create.SUCCESS_RESULT.create(
                            resourcesWrapper,
                            // a child profile of a verified user without a pin gets false instead of the profile
                            if (
                                (userController.currentUser.isConfirmed || userController.currentUser.msisdn.isNotEmpty())
                                && userController.currentUser.pin.isNullOrEmpty()
                                && (payload as? Profile)?.isChild == true
                            ) {
                                false
                            } else {
                                payload
                            }
                        )
                    )
                }
                // SET_PINCODE_EVENT is the only way out of the success state registered here.
                to(Event.SET_PINCODE_EVENT, SET_PINCODE)
            }

            state(PROFILE_CREATE_ERROR) {
                onEnter<Any?> { _, errorState, _ ->
                    chatItems.updateChatItem(ChatProfilesItemProvider.Default.INPUT_NAME) { (it as ChatProfileInputNameState).apply {} }
                    // Clearing drops the form items, so the error result is shown alone; the form
                    // is rebuilt only by returning through INITIAL.
                    chatItems.clear()
                    chatItems.add(
                        ChatProfilesItemProvider.Create.ERROR_RESULT.create(
                            resourcesWrapper,
                            errorState
                        )
                    )
                }
                to(Event.SHOW_CREATE_PROFILE_ERROR, PROFILE_CREATE_ERROR)
                // PROFILE_INPUT_NAME's onEnter reads its payload as ProfileInputParams, so the
                // INITIAL event must carry one.
                to(Event.INITIAL, PROFILE_INPUT_NAME)
            }

            state(PROFILE_CREATE_BUTTON_ENABLED) {
                // Only the enabled flag is changed here; the button action chosen earlier is kept.
                onEnter<Boolean> { _, isEnabled, _ ->
                    chatItems.updateChatItem(ChatProfilesItemProvider.Create.CREATE_PROFILE_BUTTON) { (it as ChatButtonState).apply {
                        this.isEnabled = isEnabled
                    } }
                }
                to(Event.CHANGE_ADD_PROFILE_BUTTON_ENABLED, PROFILE_CREATE_BUTTON_ENABLED)
                to(Event.SWITCH_CREATE_PROFILE, PROFILE_CHILD_CHECKED)
                // This state has the same exits as PROFILE_CHILD_CHECKED, so the user can toggle
                // the checkbox and enable the button in either order before submitting.
                to(Event.SHOW_CREATE_PROFILE_SUCCESS, PROFILE_CREATE_SUCCESSFUL)
                to(Event.CREATE_CHILD_PROFILE, PROFILE_CREATE_SUCCESSFUL)
                to(Event.SHOW_CREATE_PROFILE_ERROR, PROFILE_CREATE_ERROR)
            }
        }
    }
}
