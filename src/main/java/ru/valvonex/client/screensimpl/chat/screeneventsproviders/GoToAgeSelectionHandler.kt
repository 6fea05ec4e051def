/*
 * Builds the handler for the go-to-age-selection event on the advanced profile creation screen. It
 * copies the avatar chosen on screen into the stored profile data, then fires a repository request
 * for the SELECT_AGE step carrying that data. If the presenter has no screen state, nothing
 * happens.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAvatarState

    /**
     * The event value is ignored. storedProfileData is read with !!, so it must be set before this
     * event arrives, or a NullPointerException is thrown.
     */
    internal fun ChatCreateProfileAdvancedScreenEventsProvider.GoToAgeSelectionBackendHandler(
        chatPresenter: ChatPresenter,
        chatContextData: ChatContextData
    ): suspend (ChatEvents.GoToAgeSelectionEvent) -> Unit = { _: ChatEvents.GoToAgeSelectionEvent ->
        chatPresenter.mChatScreenState?.let { chatScreenState ->

            val storedProfileData: ChatProfileData = chatContextData.storedProfileData!!

            val selectAvatarUid = ChatCreateProfileAdvancedItemProvider.Create.SELECT_AVATAR.getUid()
            // The item whose unique tag matches the avatar uid is cast to ChatSelectAvatarState,
            // and another type under that tag would throw ClassCastException. If no item matches,
            // the stored avatar fields stay as they were.
            val selectAvatarItem =
                chatScreenState.items.firstOrNull { it.provideUniqueTag() == selectAvatarUid } as ChatSelectAvatarState?
            selectAvatarItem?.let { avatarItem ->
                storedProfileData.avatar = avatarItem.selectedAvatarState?.avatar
                // A missing selected avatar gives an empty name rather than null, while avatar
                // itself may become null.
                storedProfileData.avatarName = avatarItem.selectedAvatarState?.currentProfileName ?: ""
                storedProfileData.selectedAvatarIndex = avatarItem.selectedAvatarIndex
            }

            // The request result is handed to the presenter tagged with this event class, and no
            // item loading state is passed.
            chatPresenter.fire(
                mChatEventInteractor.mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SELECT_AGE,
                        payload = storedProfileData
                    )
                ),
                ChatEvents.GoToAgeSelectionEvent::class.java,
                null
            )
        }
    }
