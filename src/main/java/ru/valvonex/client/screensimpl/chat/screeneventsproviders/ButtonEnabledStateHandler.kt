/*
 * Keeps the continue button's enabled flag in step with the typed profile name. It looks up that
 * button in the presenter's current screen state, saves the event's name into the shared profile
 * data, and fires a state-machine request only when the flag must change. Without a screen state
 * or a button item it does nothing.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal class ButtonEnabledStateHandler(private val chatPresenter: ChatPresenter,
                                         private val chatContextData: ChatContextData,
                                         private val provider: ChatCreateProfileAdvancedScreenEventsProvider)
    : suspend (ChatButtonEnabledEvent) -> Unit {
    override suspend fun invoke(event: ChatButtonEnabledEvent) {
        chatPresenter.mChatScreenState?.let { chatState ->
            (chatState.items.find {
                it.provideUniqueTag() == getUid(ChatCreateProfileAdvancedItemProvider.Create.CONTINUE_BUTTON)
            } as ChatButtonState?)?.let {
                // Requires storedProfileData to be set already, or the !! throws; the name is
                // saved even when the flag stays the same.
                chatContextData.storedProfileData!!.profileName = event.profileName
                val enableButton = event.profileName.isNotEmpty()
                // Example: an empty name gives false, and if the button is already disabled no
                // request fires, so no redundant state update is made.
                if (enableButton != it.isEnabled) {
                    chatPresenter.fire(
                        provider.mChatEventInteractor.mRepository.request(
                            ChatStateMachineRepository.Parameters(
                                event = ChatStateMachineRepository.Event.CHANGE_ADD_PROFILE_BUTTON_ENABLED,
                                payload = enableButton
                            )),
                        ChatButtonEnabledEvent::class.java,
                        null
                    )
                }
            }
        }
    }
}
