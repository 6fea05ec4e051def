/*
 * Handles a back click on a right-side chat message by reading that message's back type and firing
 * a new step of the profile-creation chat. For two of the handled back types, it asks the chat
 * state machine for a step (INITIAL or SELECT_AGE), passing the stored profile data as payload.
 * The avatar case instead rebuilds the avatar list from the stored child flag, name and selected
 * index. Each result is fired under BackClickEvent, with null passed as the third argument.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState

@Suppress("REDUNDANT_ELSE_IN_WHEN")
internal class ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents23 internal constructor(
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData,
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) {
    suspend operator fun invoke(event: ChatEvents.BackClickEvent) {
        // With no screen state there is nothing to look up, so the click is dropped without firing
        // anything.
        val chatScreenState = chatPresenter.mChatScreenState ?: return
        // Expects the item at the event's adapter position to be a ChatRightMessageState; back
        // types not listed here fall to the empty else branch and fire nothing.
        when ((chatScreenState.items[event.adapterPos] as ChatRightMessageState).backType) {
            ChatRightMessageState.BackType.TO_INPUT_NAME -> {
                chatPresenter.fire(
                    provider.mChatEventInteractor.doBusinessLogic(
                        ChatStateMachineRepository.Parameters(
                            event = ChatStateMachineRepository.Event.INITIAL,
                            payload = chatContextData.storedProfileData
                        )
                    ),
                    ChatEvents.BackClickEvent::class.java,
                    null
                )
            }
            ChatRightMessageState.BackType.TO_SELECT_AVATAR -> {
                // Requires storedProfileData to be set, since all three arguments are read from it
                // through non-null assertions.
                chatPresenter.fire(
                    provider.createLoadAvatarsObservable(
                        isChild = chatContextData.storedProfileData!!.isChild,
                        savedProfileName = chatContextData.storedProfileData!!.profileName,
                        savedSelectedAvatarIndex = chatContextData.storedProfileData!!.selectedAvatarIndex,
                    ),
                    ChatEvents.BackClickEvent::class.java,
                    null
                )
            }
            ChatRightMessageState.BackType.TO_SELECT_AGE -> {
                chatPresenter.fire(
                    provider.mChatEventInteractor.doBusinessLogic(
                        ChatStateMachineRepository.Parameters(
                            event = ChatStateMachineRepository.Event.SELECT_AGE,
                            payload = chatContextData.storedProfileData
                        )
                    ),
                    ChatEvents.BackClickEvent::class.java,
                    null
                )
            }
            else -> { }
        }
    }
}
