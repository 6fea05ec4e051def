/*
 * Turns a ToggleEnabledEvent into a state-machine request that enables or disables the
 * register-email continue button, then passes the result to the presenter. It acts only when a
 * screen state exists and one of its items has a tag equal to the continue button's uid; otherwise
 * the event is dropped.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal class ContinueButtonToggleHandler(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatChangeAuthDataScreenEventsProvider,
) {

    /**
     * The event's isEnabled flag goes unchanged into the request payload. Both true and false are
     * sent under the same ENABLED_CONTINUE_BUTTON event, so false asks the repository to disable
     * the button.
     */
    suspend operator fun invoke(event: ChatEvents.ToggleEnabledEvent) {
        val isEnabled = event.isEnabled
        chatPresenter.mChatScreenState?.let { chatScreenState ->
            val uid =
                ChatChangeAuthDataItemProvider.RegisterEmail.CONTINUE_BUTTON.getUid()
            (chatScreenState.items.find { it.provideUniqueTag() == uid } as ChatButtonState?)?.let { buttonState ->
                with(provider) {
                    chatPresenter.fire(
                        mChatEventInteractor.mRepository.request(
                            ChatStateMachineRepository.Parameters(
                                ChatStateMachineRepository.Event.ENABLED_CONTINUE_BUTTON,
                                payload = isEnabled
                            )
                        ),
                        ChatEvents.ToggleEnabledEvent::class.java,
                        null
                    )
                }
            }
        }
    }

}
