/*
 * Reacts to the child-profile checkbox in two ways. CheckChangedHandler finds the advanced name
 * input in the presenter's screen state and records the checkbox value and any non-blank typed
 * name in the shared profile data, creating that data if it is absent. It then fires an INITIAL
 * state-machine request carrying that data. CheckChangedHandler1 only forwards the checked flag to
 * the rocket interactor's checkbox section.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider
import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState

internal class CheckChangedHandler(private val chatPresenter: ChatPresenter,
                                   private val chatContextData: ChatContextData,
                                   private val provider: ChatCreateProfileAdvancedScreenEventsProvider)
    : suspend (ChatEvents.CheckChangedEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.CheckChangedEvent) {
        chatPresenter.mChatScreenState?.let { chatState ->
            (chatState.items.find {
                it.provideUniqueTag() == getUid(ChatCreateProfileAdvancedItemProvider.Default.INPUT_NAME_ADVANCED)
            } as ChatProfileInputNameState?)?.let { inputState ->
                val profileData = (chatContextData.storedProfileData ?: ChatProfileData().also {
                    chatContextData.storedProfileData = it
                })
                profileData.apply {
                    isChild = event.checked
                    // The typed text is trimmed and kept only if non-empty: "  Ann " becomes
                    // "Ann", while "   " leaves the earlier profileName untouched.
                    inputState.inputText.trim().takeIf { it.isNotEmpty() }?.let {
                        profileName = it
                    }
                }
                // Fires even when the name was blank, because isChild has changed regardless.
                chatPresenter.fire(
                    provider.mChatEventInteractor.mRepository.request(
                        ChatStateMachineRepository.Parameters(
                            event = ChatStateMachineRepository.Event.INITIAL,
                            payload = profileData
                        )),
                    ChatEvents.CheckChangedEvent::class.java,
                    null
                )
            }
        }
    }
}

class CheckChangedHandler1(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) {

    suspend operator fun invoke(event: ChatEvents.CheckChangedEvent) {
        provider.mRocketProfilesInteractor.createProfileCheckbox(event.checked)
    }
}
