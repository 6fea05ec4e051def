/*
 * Saves the avatar chosen in the select-avatar chat item, then moves the chat state machine to its
 * SELECT_AVATAR step. The avatar edit and the follow-up request are chained into one observable.
 * That observable is fired under SaveAvatarEvent together with a screen state in which the clicked
 * item shows as loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileAvatarInteractor
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAvatarState

internal class ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents25 internal constructor(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) {
    suspend operator fun invoke(event: ChatEvents.SaveAvatarEvent) {
        val chatScreenState = chatPresenter.mChatScreenState ?: return
        // Finds the select-avatar item by comparing each item's unique tag with the uid of the
        // SELECT_AVATAR entry; if no such item is on screen, nothing is fired.
        val selectAvatarInputItem = chatScreenState.items.firstOrNull { item: ChatItemState ->
            item.provideUniqueTag() == getUid(ChatCreateProfileAdvancedItemProvider.Create.SELECT_AVATAR)
        } as ChatSelectAvatarState?
        if (selectAvatarInputItem != null) {
            // The avatar passed is null when the item has no selected avatar state; through
            // flatMap, the state-machine request is made once for each value the edit emits, so it
            // follows the save.
            chatPresenter.fire(
                provider.mEditProfileAvatarInteractor.doBusinessLogic(
                    EditProfileAvatarInteractor.Parameters(
                        avatar = selectAvatarInputItem.selectedAvatarState?.avatar,
                        user = provider.mUserController.currentUser
                    )
                )
                    .flatMap(
                        ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents25111(
                            provider
                        )
                    ),
                ChatEvents.SaveAvatarEvent::class.java,
                chatScreenState.setItemLoadingState(event.adapterPos)
            )
        }
    }
}
