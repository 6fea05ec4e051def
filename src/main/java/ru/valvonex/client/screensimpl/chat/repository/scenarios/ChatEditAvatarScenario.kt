/*
 * Registers the two chat states for picking a new avatar on the given state-machine DSL. Both
 * states rebuild the caller's shared chatItems list in place. Entering the picker state shows an
 * avatar selector filled from the entry payload, followed by a continue button carrying the
 * SAVE_AVATAR action. A SELECT_AVATAR event then moves to the success state, which replaces
 * everything with a single success item.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider.Create
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatProfilesItemProvider.Edit
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAvatarState
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.statemachine.StateMachineDSL

internal object ChatEditAvatarScenario {
    @JvmStatic
    fun setup(
        dsl: StateMachineDSL<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper
    ) {
        dsl.apply {
            state(State.PROFILE_EDIT_AVATAR) {
                // payload carries the avatars to choose from
                onEnter { _, payload, _ ->
                    chatItems.clear()

                    // The created item is cast to ChatSelectAvatarState so that its avatars can be
                    // assigned. If the provider returns another type, this throws
                    // ClassCastException.
                    chatItems.add(
                        (Create.SELECT_AVATAR.create(resourcesWrapper, null) as ChatSelectAvatarState)
                            .apply {
                                // A null payload, or one of another type, fails this cast and
                                // stops the list from being built.
                                @Suppress("UNCHECKED_CAST")
                                avatars = payload as Array<ProfileAvatarItemState>
                            }
                    )

                    chatItems.add(
                        Create.CONTINUE_BUTTON.create(
                            resourcesWrapper,
                            ChatButtonState.ButtonAction.SAVE_AVATAR
                        )
                    )
                }

                // INITIAL points back at this same state, so the avatar step can be started again
                // from here.
                to(Event.INITIAL, State.PROFILE_EDIT_AVATAR)

                to(Event.SELECT_AVATAR, State.PROFILE_EDIT_AVATAR_SUCCESSFUL)
            }

            state(State.PROFILE_EDIT_AVATAR_SUCCESSFUL) {
                // Clearing first removes the picker and the continue button, leaving the success
                // item alone on screen.
                onEnter { _, _, _ ->
                    chatItems.clear()

                    chatItems.add(Edit.SUCCESS_AVATAR.create(resourcesWrapper, null))
                }
            }
        }
    }
}
